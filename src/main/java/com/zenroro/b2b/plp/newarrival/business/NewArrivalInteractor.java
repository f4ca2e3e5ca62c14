/*
 * Fetches new arrivals from the UI API client with the given request, then lets
 * NewArrivalTransformer turn the response into rows for the no-results page. It fits into
 * AbstractProcessorWithTransformer by supplying the call, the transformer, the emptiness test and
 * the cached result.
 */
package com.zenroro.b2b.plp.newarrival.business;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessorWithTransformer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Loads the new arrivals shown when a listing has no products.
 */
public class NewArrivalInteractor extends AbstractProcessorWithTransformer<NewArrivalResponse, List<NewArrivalTransformer.NoResultVOTransform>, NewArrivalRequest, NewArrivalTransformer> {

    public NewArrivalInteractor(NewArrivalRequest request, Scheduler scheduler, Subscriber<List<NewArrivalTransformer.NoResultVOTransform>> subscriber) {
        super(request, scheduler, subscriber);
    }

    @Override
    protected Call<NewArrivalResponse> fetch(NewArrivalRequest request) {
        return APPNucleus.getUiAPIClient().getNewArrivals(request);
    }

    @Override
    protected void initiateTransformer() {
        transformer = new NewArrivalTransformer();
    }

    @Override
    protected boolean isEmpty(NewArrivalResponse answer) {
        // Only a missing response counts as empty; a response with no styles still reaches the
        // transformer, which then yields just the picture row.
        return answer == null;
    }

    @Override
    protected List<NewArrivalTransformer.NoResultVOTransform> getCachedResult() {
        // Nothing is cached: each call returns a fresh empty list, never a shared one.
        return new ArrayList<>();
    }
}
