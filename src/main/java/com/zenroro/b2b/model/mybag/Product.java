/*
 * Bag line item built on ProductBase with a String type argument, adding quantity, size, color,
 * SKU and promotion details. Most fields are public, but appliedPromotions is private and read
 * only through its getter.
 */
package com.zenroro.b2b.model.mybag;

import com.google.gson.annotations.SerializedName;
import com.zenroro.b2b.model.listing.styles.ProductBase;

import java.util.List;

public class Product extends ProductBase<String> {

    public int qty;
    public int sellableQty;
    public String size;
    public String sapStyleId;
    public String color;
    public String secondaryColor;
    public String sapSkuId;
    public String shippingMethod;
    public String ean;
    /**
     * Gson maps the JSON key eligibleStorepickIncentive, with a lowercase p, onto this field,
     * whose Java name differs in case.
     */
    @SerializedName("eligibleStorepickIncentive")
    public int eligibleStorePickUpIncentive;
    /**
     * Fully qualified because the simple name Product here means this class, not the shipping
     * model whose nested Promotion type is used.
     */
    private List<com.zenroro.b2b.model.shipping.Product.Promotion> appliedPromotions;
    public String tenantSize;
    public String tenantSizeLabel;
    public boolean sizeMappingEnabled;
    public String productId;
    public String skuId;


    public void setQty(int qty) {
        this.qty = qty;
    }

    @Override
    public String getImages() {
        return null;
    }

    public List<com.zenroro.b2b.model.shipping.Product.Promotion> getAppliedPromotions() {
        return appliedPromotions;
    }

    @Override
    public double getDiscountInPercentage() {
        return discountInPercentage;
    }

    public boolean isSizeMappingEnabled() {
        return sizeMappingEnabled;
    }

    public void setSizeMappingEnabled(boolean sizeMappingEnabled) {
        this.sizeMappingEnabled = sizeMappingEnabled;
    }

    public String getTenantSizeLabel() {
        return tenantSizeLabel;
    }

    public void setTenantSizeLabel(String tenantSizeLabel) {
        this.tenantSizeLabel = tenantSizeLabel;
    }

    public String getTenantSize() {
        return tenantSize;
    }

    public void setTenantSize(String tenantSize) {
        this.tenantSize = tenantSize;
    }
}
