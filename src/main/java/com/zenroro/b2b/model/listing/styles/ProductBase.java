/*
 * Shared product model that Gson fills from several JSON shapes and that image loading reads
 * through ProductImageAbstract, with the image container left generic as T so subclasses pick its
 * form. Prices, identity, tags, promotions, price ranges and images sit in fields exposed mostly
 * through getters; only id, name, brand and url have setters. Subclasses such as StyleItem fix T
 * and add parceling.
 */
package com.zenroro.b2b.model.listing.styles;

import com.google.gson.annotations.SerializedName;
import com.zenroro.b2b.model.shipping.Product;
import com.zenroro.b2b.sacnandshop.productloader.ProductImageAbstract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class ProductBase<T> implements ProductImageAbstract<T> {

    /**
     * Gson fills each annotated field from its value key or any listed alternate, so responses
     * that use brandName, styleName, mrp, price, grossSP, styleId or image still populate the same
     * fields.
     */
    @SerializedName(alternate = {"brandName", "legalBrandName"}, value = "brand")
    protected String brand;
    @SerializedName(alternate = {"styleName"}, value = "name")
    protected String name;
    @SerializedName(alternate = {"mrp"}, value = "actualPrice")
    protected double actualPrice;
    @SerializedName(alternate = {"price", "grossSP"}, value = "sellingPrice")
    protected double sellingPrice;
    @SerializedName(alternate = {"styleId"}, value = "id")
    protected String id;
    @SerializedName(alternate = {"image"}, value = "imagePath")
    protected String imagePath;
    protected String altImagePath;

    /**
     * No code in this class sets these maps, so they come only from deserialization; the getters
     * return the maps themselves, so callers share them.
     */
    private HashMap<String, Double> mrpRange;
    private HashMap<String, Double> sellingPriceRange;
    private HashMap<String, Double> discountRange;

    public boolean hasTags() {
        return (productTags != null && !productTags.isEmpty());
    }

    /**
     * Returns the last entry of productTags and throws when the list is null or empty, so check
     * hasTags first.
     */
    public TagVO getTag() {
        return productTags.get(productTags.size() - 1);
    }

    private int moreColors;

    private String sellOn;

    protected double totalMRP;
    protected double totalGrossSP;
    /**
     * Stays 0.0 unless deserialization or a subclass sets it.
     */
    protected double discountInPercentage = 0.0;

    public int getMoreColors() {
        return moreColors;
    }

    public List<TagVO> productTags;

    public ArrayList<String> getAllImages() {
        return allImages;
    }

    public HashMap<String, Double> getMrpRange() {
        return mrpRange;
    }

    public HashMap<String, Double> getSellingPriceRange() {
        return sellingPriceRange;
    }

    public HashMap<String, Double> getDiscountRange() {
        return discountRange;
    }

    public ArrayList<String> allImages;

    public double getTotalMRP() {
        return totalMRP;
    }

    public double getTotalGrossSP() {
        return totalGrossSP;
    }

    /**
     * Lets the client know which promotions apply to this Product.
     */
    protected List<Product.PromoDetails> promotions;

    /**
     * Indexes promotions directly, so it throws if promotions is null or if index is outside 0 to
     * size minus one.
     */
    public Product.PromoDetails get(int index) {
        return promotions.get(index);
    }

    public List<Product.PromoDetails> getPromotions() {
        return promotions;
    }

    /**
     * PRODUCT IMAGES WITH GENERIC TYPE
     */
    protected T images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    protected List<String> secondaryStyleIds;

    protected boolean topPick;

    public boolean isTopPick() {
        return topPick;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    protected String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public String getImagePath() {
        return imagePath;
    }

    public String getAltImagePath() {
        return altImagePath;
    }

    public double getDiscountInPercentage() {
        return discountInPercentage;
    }

    public String getSellOn() {
        return sellOn;
    }

    public List<String> getSecondaryStyleIds() { return secondaryStyleIds; }
}
