/*
 * Loads a carousel's products through RecentlyViewedLoader on the io scheduler and feeds them to
 * one RecentlyViewedAdapter that is kept across view bindings. bindView reattaches the adapter
 * when a non-empty result is already held, so a rebound view shows the products without a reload.
 * onComplete and onFail show or hide the carousel only while a view is attached.
 */
package com.zenroro.b2b.pdp.recentlyviewed;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.pdp.recentlyviewed.business.HorizontalListComponentRequest;
import com.zenroro.b2b.pdp.recentlyviewed.business.RecentlyViewedLoader;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.List;

import rx.schedulers.Schedulers;

/**
 * Fills a product carousel of the product page; an empty or failed load hides it.
 */
public class RecentlyViewedPresenter extends ProcessorPresenter<HorizontalProductList, List<ProductVOTransform>, HorizontalListComponentRequest, RecentlyViewedLoader> {

    private RecentlyViewedAdapter adapter;

    @Override
    public void bindView(HorizontalProductList view) {
        super.bindView(view);
        if (adapter == null) {
            // Created on the first bind only, with that view's context, and reused on later binds.
            adapter = new RecentlyViewedAdapter(view.getView().getContext(), picassoTag);
        }
        if (result != null && !result.isEmpty()) {
            view.setAdapter(adapter, false);
            view.show();
        }
    }

    @Override
    protected void createInteractor(HorizontalListComponentRequest request) {
        interactor = new RecentlyViewedLoader(request, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        // The data reaches the adapter even with no view attached, so the next bindView can show
        // it.
        adapter.setDataprovider(result);
        if (didViewAttached()) {
            if (result.isEmpty()) {
                // An empty result hides the carousel in the same way a failed load does.
                getView().hide();
            } else {
                getView().setAdapter(adapter, false);
                getView().show();
            }
        }
    }

    @Override
    protected void onFail(int errorType, String message) {
        if (didViewAttached()) {
            getView().hide();
        }
    }

    @Override
    protected void retry() {
        load(requestParams);
    }
}
