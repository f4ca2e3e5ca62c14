/*
 * Fills the bag VO from a bag response. It caches the reported favourites, copies the count,
 * totals and products, and rebuilds the lines by reusing the VO's earlier line objects in order.
 * It then maps the applicable promotions against the applied coupon, and sets the loyalty details.
 */
package com.zenroro.b2b.checkout.mybag.business;

import com.zenroro.b2b.checkout.common.BagItemAbstract;
import com.zenroro.b2b.checkout.common.BagTransformerAbstract;
import com.zenroro.b2b.checkout.mybag.MyBagVOTransform;
import com.zenroro.b2b.model.mybag.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a bag response into the bag VO, reusing the VO's earlier lines.
 */
public class MyBagTransformer<R extends MyBagResponse, V extends MyBagVOTransform> extends BagTransformerAbstract<R, V, BagInteractorParams, BagItemAbstract> {

    @Override
    protected BagItemAbstract getItem() {
        return new BagItemAbstract();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void transform(R source, V sink, BagInteractorParams param) {
        // Favourites reach the favourites cache only when the response's wish list status is set.
        if (source.getData().isWishListStatus()) {
            addFavouritesToCache(source.getData().getFavouriteProducts());
        }
        List<Product> products = source.getData().getProducts();
        sink.setProducts(products);
        sink.setBagCount(source.getData().getBagTotalItemCount());
        sink.setOverView(source.getData().getOverview());
        // A copy of the shown lines: this runs off the main thread while the list shows them.
        List<BagItemAbstract> cart = sink.getItems() == null ? null : new ArrayList<>(sink.getItems());
        List<BagItemAbstract> items = new ArrayList<>();
        if (products != null) {
            for (Product product : products) {
                // Reuses old lines from the front of the copy. With 3 old lines and 2 products,
                // the first two are refilled and the third is dropped; with 4 products, the fourth
                // comes from getItem.
                BagItemAbstract item = cart != null && !cart.isEmpty() ? cart.remove(0) : getItem();
                transform(product, item);
                items.add(item);
            }
        }
        sink.setItems(items);
        // The coupon code comes from the overview, so promotions are rebuilt only when an overview
        // exists; otherwise the earlier promotions stay.
        if (source.getData().getOverview() != null) {
            sink.setPromotions(getPromotions(source.getData().getApplicablePromotions(), sink.getPromotions(),
                    source.getData().getOverview().couponCode));
        }
        // Set on every response, so a response without loyalty details clears the earlier ones.
        sink.setLoyaltyDetails(source.getData().getLoyaltyDetails());
    }
}
