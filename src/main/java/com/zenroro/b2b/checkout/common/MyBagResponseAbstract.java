/*
 * Models the bag response: an overview, applicable promotions, the bag's products of a
 * caller-chosen Product subtype, favourites, a message, loyalty details and counts. Only products
 * and overview have setters; the other fields are read-only through getters.
 */
package com.zenroro.b2b.checkout.common;

import com.zenroro.b2b.checkout.shipping.transforms.LoyaltyDetails;
import com.zenroro.b2b.model.mybag.MyBag;
import com.zenroro.b2b.model.mybag.Overview;
import com.zenroro.b2b.model.mybag.Product;

import java.util.List;

public class MyBagResponseAbstract<T extends Product> {

    private Overview overview;

    /**
     * Fully qualified because the imported Product is the model.mybag one, while these promotions
     * come from the shipping model's Product.
     */
    private List<com.zenroro.b2b.model.shipping.Product.Promotion> applicablePromotions;

    private List<T> products;

    private boolean wishListStatus;

    /**
     * Stays 0 when the response never sets a count.
     */
    private int bagTotalItemCount = 0;

    private List<MyBag.Favourite> favouriteProducts;

    private String message;

    private LoyaltyDetails loyaltyDetails;

    public List<com.zenroro.b2b.model.shipping.Product.Promotion> getApplicablePromotions() {
        return applicablePromotions;
    }

    public int getBagTotalItemCount() {
        return bagTotalItemCount;
    }

    public boolean isWishListStatus() {
        return wishListStatus;
    }

    public List<MyBag.Favourite> getFavouriteProducts() {
        return favouriteProducts;
    }

    public List<T> getProducts() {
        return products;
    }

    public void setProducts(List<T> products) {
        this.products = products;
    }

    public Overview getOverview() {
        return overview;
    }

    public void setOverview(Overview overview) {
        this.overview = overview;
    }

    public String getMessage() {
        return message;
    }

    public LoyaltyDetails getLoyaltyDetails() {
        return loyaltyDetails;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing response; favouriteProducts
     * holds MyBag.Favourite, which is a separate type from this one.
     */
    public class Favourite {

        public String id;

        public String createdDate;

        public String lastModifiedDate;

        public String styleId;

        public String skuId;

        public String getId() {
            return id;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getLastModifiedDate() {
            return lastModifiedDate;
        }

        public String getStyleId() {
            return styleId;
        }

        public String getSkuId() {
            return skuId;
        }
    }


}
