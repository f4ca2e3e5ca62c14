/*
 * Holds what one bag screen shows and is reused across responses: the transformer refills its
 * lines and promotions in place, and the screen reads them back. The lines are the display form;
 * the products are the server data they were built from.
 */
package com.zenroro.b2b.checkout.common;

import com.zenroro.b2b.checkout.shipping.transforms.LoyaltyDetails;
import com.zenroro.b2b.model.mybag.Overview;
import com.zenroro.b2b.model.mybag.Product;
import com.zenroro.b2b.plp.business.OfferVOTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * What a bag screen shows: its lines, the server products they came from, the totals, the bag
 * count, the applicable promotions and the loyalty details.
 */
public abstract class BagTransformAbstract<T extends BagItemAbstract, P extends Product> {

    private Overview overView;
    private int bagCount;
    /**
     * Starts as an empty list, so the first transform has no earlier lines to reuse and creates
     * every line.
     */
    private List<T> items = new ArrayList<>();
    private List<P> products;
    /**
     * Stays null until a response carrying an overview sets it, so hasApplicablePromo is false
     * before then.
     */
    private List<OfferVOTransform> promotions;
    private LoyaltyDetails loyaltyDetails;

    public Overview getOverView() {
        return overView;
    }

    public void setOverView(Overview overView) {
        this.overView = overView;
    }

    public int getBagCount() {
        return bagCount;
    }

    public void setBagCount(int bagCount) {
        this.bagCount = bagCount;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public List<P> getProducts() {
        return products;
    }

    public void setProducts(List<P> products) {
        this.products = products;
    }

    public List<OfferVOTransform> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<OfferVOTransform> promotions) {
        this.promotions = promotions;
    }

    public LoyaltyDetails getLoyaltyDetails() {
        return loyaltyDetails;
    }

    public void setLoyaltyDetails(LoyaltyDetails loyaltyDetails) {
        this.loyaltyDetails = loyaltyDetails;
    }

    /**
     * Checks for null as well as empty because setItems accepts any list, null included.
     */
    public boolean hasItems() {
        return items != null && !items.isEmpty();
    }

    /**
     * True only when at least one applicable promotion was mapped; a null or empty list both mean
     * none.
     */
    public boolean hasApplicablePromo() {
        return promotions != null && !promotions.isEmpty();
    }
}
