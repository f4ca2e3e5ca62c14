/*
 * fetch picks one API call from the request in a fixed order: SKU, then style, then explicit style
 * ids, then the logged-in account's history, and last the style ids stored on the device.
 * RecentlyViewedTransformer turns the response into product tiles. A null answer, or one without
 * items, counts as empty. The cached result is always a new empty list.
 */
package com.zenroro.b2b.pdp.recentlyviewed.business;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessorWithTransformer;
import com.zenroro.b2b.db.RecentlyViewedDb;
import com.zenroro.b2b.model.recentlyviewed.GuestRecentlyViewedList;
import com.zenroro.b2b.model.recentlyviewed.RecentlyViewedResponse;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.service.MyAccountManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Loads a product carousel of the product page: the similar products of a SKU or a style, the
 * given styles (in this look), or else the recently viewed ones, the account's or the device's.
 */
public class RecentlyViewedLoader extends AbstractProcessorWithTransformer<RecentlyViewedResponse, List<ProductVOTransform>, HorizontalListComponentRequest, RecentlyViewedTransformer> {

    public RecentlyViewedLoader(HorizontalListComponentRequest request, Scheduler scheduler, Subscriber<List<ProductVOTransform>> subscriber) {
        super(request, scheduler, subscriber);
    }

    @Override
    protected Call<RecentlyViewedResponse> fetch(HorizontalListComponentRequest request) {
        // The checks run in this order, so a request that is both a SKU request and a style
        // request asks by SKU.
        if (request.isSKU()) {
            return APPNucleus.getUiAPIClient().getSimilarProducts(request.getSkuRequest());
        } else if (request.isStyleRequest()) {
            return APPNucleus.getUiAPIClient().getSimilarProducts(request.getStyleRequest());
        } else if (request.hasStyleIds()) {
            // Explicit style ids use the guest endpoint even when the user is logged in.
            return APPNucleus.getUiAPIClient().getGuestRecentlyViewed(new GuestRecentlyViewedList(request.getStyleIds()));
        } else if (MyAccountManager.getInstance().isLoggedIn()) {
            return APPNucleus.getUiAPIClient().getRecentlyViewed();
        }
        // Reached only for a guest with no explicit ids. It sends every style id kept in the local
        // recently viewed database.
        return APPNucleus.getUiAPIClient().getGuestRecentlyViewed(new GuestRecentlyViewedList(RecentlyViewedDb.getInstance(APPNucleus.getAppContext()).getAllStyleId()));
    }

    @Override
    protected void initiateTransformer() {
        transformer = new RecentlyViewedTransformer();
    }

    @Override
    protected boolean isEmpty(RecentlyViewedResponse answer) {
        // A null answer is checked first, so hasItems is never called on null.
        return answer == null || !answer.hasItems();
    }

    @Override
    protected List<ProductVOTransform> getCachedResult() {
        // A new list on each call, so callers never share or alter one cached instance.
        return new ArrayList<>();
    }
}
