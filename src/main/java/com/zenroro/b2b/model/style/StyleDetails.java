/*
 * Detailed product-style model built on ProductBase with a list of Image as its type argument. It
 * adds stock and status, string-keyed colour options, return policy, product info sections, specs,
 * care details, size chart and size-mapping data, brand details, SKUs and quantity. It is a plain
 * data holder: most fields are public, and three size-related ones are private and read through
 * getters. getSkus returns the live list, which starts out empty.
 */
package com.zenroro.b2b.model.style;

import com.zenroro.b2b.allbrands.BrandDetails;
import com.zenroro.b2b.model.favourites.newfavourites.Quantity;
import com.zenroro.b2b.model.listing.styles.ProductBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StyleDetails extends ProductBase<List<Image>> {
    public boolean inStock;
    public String status;

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public List<Image> getImages() {
        return images;
    }

    public HashMap<String, List<com.zenroro.b2b.sacnandshop.productloader.Color>> colors;
    public String returnText;
    public boolean returnable;
    public List<ProductInfoAbstract> productInfo;
    public Specs specs;
    public CompositionAndCare compositionAndCare;
    public String sizeChartId;
    public String backgroundStoryImage;
    public String story;
    public BrandDetails brandDetails;
    public List<Sku> skus = new ArrayList<>();
    public Quantity quantity;
    public String gender;
    public String pcmArticleType;
    private String sizeRecommendation;
    private boolean sizeMappingEnabled;
    private String tenantSizeLabel;

    public List<Sku> getSkus() {
        return skus;
    }

    public static final class ProductInfoAbstract {
        public String title;
        public String color;
        public List<ProductSubInfoAbstract> details;
    }

    public static final class ProductSubInfoAbstract {
        public String subTitle;
        /**
         * Declared as Object, so a caller must check its runtime type and cast before using it.
         */
        public Object list;

        /**
         * True for any non-null, non-empty subTitle, so a subtitle made only of spaces still
         * counts as a title.
         */
        public boolean hasTitle() {
            return subTitle != null && !subTitle.isEmpty();
        }
    }

    public String getBackgroundStoryImage() {
        return backgroundStoryImage;
    }

    public Quantity getQuantity() {
        return quantity;
    }

    public String getGender() {
        return gender;
    }

    public String getPcmArticleType() {
        return pcmArticleType;
    }

    public String getSizeRecommendation() {
        return sizeRecommendation;
    }

    public boolean isSizeMappingEnabled() {
        return sizeMappingEnabled;
    }

    public String getTenantSizeLabel() {
        return tenantSizeLabel;
    }
}
