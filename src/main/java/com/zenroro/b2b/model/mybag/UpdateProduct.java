package com.zenroro.b2b.model.mybag;

/**
 * One line of a bag update: a SKU and its quantity, with the product id when known and, for a
 * guest bag kept on the device, when it was added.
 */
public class UpdateProduct {

    public String skuId;
    public int qty;
    private String productId;
    private String timestamp;

    public UpdateProduct(String skuId, Integer qty) {
        this(skuId, qty, null, null);
    }

    public UpdateProduct(String skuId, Integer qty, String productId) {
        this(skuId, qty, productId, null);
    }

    public UpdateProduct(String skuId, int qty, String productId, String timestamp) {
        this.skuId = skuId;
        this.qty = qty;
        this.productId = productId;
        this.timestamp = timestamp;
    }
}
