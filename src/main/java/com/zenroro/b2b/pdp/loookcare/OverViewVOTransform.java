/*
 * Holds the product information cards of a product page, set from outside. hasInfo reports whether
 * at least one card is present.
 */
package com.zenroro.b2b.pdp.loookcare;

import com.zenroro.b2b.pdp.productdetails.ProductInfoVOTransform;

import java.util.List;

/**
 * The product information cards of a product page.
 */
public class OverViewVOTransform {

    private List<ProductInfoVOTransform> productInfos;

    public boolean hasInfo() {
        // A null list and an empty list both count as no information.
        return productInfos != null && !productInfos.isEmpty();
    }

    public List<ProductInfoVOTransform> getProductInfos() {
        return productInfos;
    }

    public void setProductInfos(List<ProductInfoVOTransform> productInfos) {
        this.productInfos = productInfos;
    }
}
