package com.zenroro.b2b.model.request;

/**
 * Asks for the details of the style a SKU belongs to.
 */
public class SkuDetailsRequest {

    private String skuId;

    public SkuDetailsRequest(String skuId) {
        this.skuId = skuId;
    }
}
