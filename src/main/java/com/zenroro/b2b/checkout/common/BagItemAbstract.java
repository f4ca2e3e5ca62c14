/*
 * Holds one bag line item's product, SKU, size, colour, quantity, stock and offer data on top of
 * ProductVOTransform, mostly as plain properties. setColor and setSize both rebuild
 * colorSizeFormatted, so it always reflects the latest pair. The public visibility fields default
 * to View.GONE, so the out-of-stock and quantity spill-over labels stay hidden unless a caller
 * changes them.
 */
package com.zenroro.b2b.checkout.common;

import android.view.View;

import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.HashMap;
import java.util.List;

public class BagItemAbstract extends ProductVOTransform {
    private String productId;
    private String skuId;
    private String quantitySpillOverText;
    private String appliedPromoString;
    /**
     * Colour and size start as "", so the formatted string never contains "null". It stays null
     * until one of the two setters runs.
     */
    private String color = "";
    private String size = "";
    private String colorSizeFormatted;
    private int selectedQuantity;
    private int availableQuantity;
    private String brandSize;
    private String productColor;
    private int shippingOptionIndex;
    private boolean isSoldOut;
    private String tenantSize;
    private List<HashMap<String, Object>> itemLevelOfferVOTransforms;
    /**
     * These hold View visibility constants for direct binding.
     */
    public int outOfStockVisibility = View.GONE;
    public int quantitySpillOverVisibility = View.GONE;

    public String getQuantitySpillOverText() {
        return quantitySpillOverText;
    }

    public void setQuantitySpillOverText(String quantitySpillOverText) {
        this.quantitySpillOverText = quantitySpillOverText;
    }

    public String getAppliedPromoString() {
        return appliedPromoString;
    }

    public void setAppliedPromoString(String appliedPromoString) {
        this.appliedPromoString = appliedPromoString;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Stores the SKU in this class's own field, which getSkuId below returns.
     */
    @Override
    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setColor(String color) {
        this.color = color;
        // Example: with size "M" and colour "Red" the result is "M I Red". With size "M" and no
        // colour it is "M I", because trim removes the trailing space. With no size it is "I Red".
        colorSizeFormatted = (size+" I " + color).trim();
    }

    public void setSize(String size) {
        this.size = size;
        colorSizeFormatted = (size+" I " + color).trim();
    }

    public String getColorSizeFormatted() {
        return colorSizeFormatted;
    }

    public void setSelectedQuantity(int selectedQuantity) {
        this.selectedQuantity = selectedQuantity;
    }

    public void setAvailableQuantity(int availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public void setSoldOut(boolean soldOut) {
        isSoldOut = soldOut;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String getSkuId() {
        return skuId;
    }

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public int getSelectedQuantity() {
        return selectedQuantity;
    }

    public int getAvailableQuantity() {
        return availableQuantity;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }

    public void setShippingOptionIndex(int shippingOptionIndex) {
        this.shippingOptionIndex = shippingOptionIndex;
    }

    public List<HashMap<String, Object>> getItemLevelOfferVOTransforms() {
        return itemLevelOfferVOTransforms;
    }

    public void setItemLevelOfferVOTransforms(List<HashMap<String, Object>> itemLevelOfferVOTransforms) {
        this.itemLevelOfferVOTransforms = itemLevelOfferVOTransforms;
    }

    public boolean hasInlinePromotions() {
        // True only for more than one offer; a single offer or a null list gives false.
        return  itemLevelOfferVOTransforms != null && itemLevelOfferVOTransforms.size() > 1;
    }

  public String getTenantSize() {
    return tenantSize;
  }

  public void setTenantSize(String tenantSize) {
    this.tenantSize = tenantSize;
  }

  public String getBrandSize() {
    return brandSize;
  }

  public void setBrandSize(String brandSize) {
    this.brandSize = brandSize;
  }

  public String getProductColor() {
    return productColor;
  }

  public void setProductColor(String productColor) {
    this.productColor = productColor;
  }
}
