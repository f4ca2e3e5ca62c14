/*
 * Groups favourites into three lists (products, blogs and brands), each initialised empty so
 * callers can iterate without null checks unless a list is replaced. ProductFavourite extends the
 * shared product base, typed to a map of image strings keyed by name, and adds a favourite id, a
 * chosen sku id, its sku list and a stock flag.
 */
package com.zenroro.b2b.model.favourites.newfavourites;

import com.zenroro.b2b.model.listing.styles.ProductBase;
import com.zenroro.b2b.model.style.Image;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MobFavourites {
    public List<ProductFavourite> products = new ArrayList<>();
    public List<Blog> blogs = new ArrayList<>();
    public List<Brand> brands = new ArrayList<>();

    /**
     * Shared read-only shape for a favourite with an image, URL and favourite id; nothing in this
     * class assigns these fields.
     */
    public static abstract class FavouriteAbstract implements Serializable {
        private Image image;
        private String url;

        public String getUrl() {
            return url;
        }

        private String favouriteId;

        public Image getImage() {
            return image;
        }

        public String getFavouriteId() {
            return favouriteId;
        }
    }

    public final static class ProductFavourite extends ProductBase<HashMap<String, String>> {
        private String favouriteId;
        private String skuId;
        private List<com.zenroro.b2b.model.style.Sku> skus;
        private boolean inStock;
        public boolean sizeMappingEnabled;
        public String tenantSizeLabel;

        public String getFavouriteId() {
            return favouriteId;
        }

        public List<com.zenroro.b2b.model.style.Sku> getSkus() {
            return skus;
        }

        public String getSkuId() {
            return skuId;
        }

        @Override
        public HashMap<String, String> getImages() {
            return null;
        }

        @Override
        public String getAltImagePath() {
            // Returns an empty string when the inherited images map is null or empty; otherwise
            // the value under the altImagePath key, which is null if that key is missing.
            if (images == null || images.isEmpty()) return "";
            return images.get("altImagePath");
        }

        @Override
        public String getImagePath() {
            // Same guard as getAltImagePath, but reads the url key.
            if (images == null || images.isEmpty()) return "";
            return images.get("url");
        }

        public boolean isInStock() {
            return inStock;
        }
    }
}
