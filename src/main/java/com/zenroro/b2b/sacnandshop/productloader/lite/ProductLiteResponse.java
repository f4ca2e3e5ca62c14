/*
 * Wraps a lightweight product in the shared response model, with its images held as a string map;
 * the two image-path getters read the "url" and "altImagePath" entries and return an empty string
 * when the map is null or empty.
 */
package com.zenroro.b2b.sacnandshop.productloader.lite;

import com.zenroro.b2b.model.BaseResponseModel;
import com.zenroro.b2b.model.listing.styles.ProductBase;

import java.util.HashMap;

public class ProductLiteResponse extends BaseResponseModel<ProductLiteResponse.ProductLite> {

    public static final class ProductLite extends ProductBase<HashMap<String, String>> {

        private String favouriteId;

        public String getFavouriteId() {
            return favouriteId;
        }

        @Override
        public HashMap<String, String> getImages() {
            return images;
        }

        @Override
        public String getAltImagePath() {
            if (images != null && !images.isEmpty())
                return images.get("altImagePath");
            return "";
        }

        @Override
        public String getImagePath() {
            // A non-empty map without the key still gives null, because HashMap.get returns null
            // for a missing key.
            if (images != null && !images.isEmpty())
                return images.get("url");
            return "";
        }
    }
}
