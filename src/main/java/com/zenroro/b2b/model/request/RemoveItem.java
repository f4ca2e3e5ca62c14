package com.zenroro.b2b.model.request;

/**
 * One bag line to remove: its SKU, style and product, and whether it is a favourite.
 */
public class RemoveItem {

    private String skuId;
    private String styleId;
    private String productId;
    private boolean isFavourite;

    public RemoveItem(String skuId, String styleId, String productId, boolean isFavourite) {
        this.skuId = skuId;
        this.styleId = styleId;
        this.productId = productId;
        this.isFavourite = isFavourite;
    }
}
