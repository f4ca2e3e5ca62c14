/*
 * Loads the products shown in a product carousel. fetch asks the UI API client for a call that
 * carries the component request. isEmpty rejects a missing response or one without items.
 * initiateTransformer installs the ProductCarouselTransformer, which turns the response into
 * ProductVOTransform items for the subscriber on the given scheduler.
 */
package com.zenroro.basetemplate.mastertemplate.productcarousel;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessorWithTransformer;
import com.zenroro.b2b.model.recentlyviewed.RecentlyViewedResponse;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class CarouselProductListLoader extends AbstractProcessorWithTransformer<RecentlyViewedResponse,List<ProductVOTransform>,ProductCarouselComponentRequest,ProductCarouselTransformer> {

    @Override
    protected boolean isEmpty(RecentlyViewedResponse input) {
        // A null response counts as empty, so hasItems is only called on a real response.
        return input == null || !input.hasItems();
    }

    @Override
    protected List<ProductVOTransform> getCachedResult() {
        // Returns a new empty list on every call, so separate loads never share one list.
        return new ArrayList<>();
    }

    public CarouselProductListLoader(ProductCarouselComponentRequest componentRequest, Scheduler scheduler, Subscriber<List<ProductVOTransform>> subscriber) {
        super(componentRequest, scheduler, subscriber);
    }

    @Override
    protected void initiateTransformer() {
        transformer = new ProductCarouselTransformer();
    }

    @Override
    protected Call<RecentlyViewedResponse> fetch(ProductCarouselComponentRequest request) {
        return APPNucleus.getUiAPIClient().getProductCarousel(request);
    }


}
