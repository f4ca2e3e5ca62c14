package com.zenroro.b2b.allbrands;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import java.util.List;

import rx.schedulers.Schedulers;

/**
 * Loads the brands of the store locator for the brand picker and lists them A-Z. The load
 * argument is the row view type.
 */
public class SearchBrandPresenter extends ProcessorPresenter<SearchBrandView, List<BrandListVOTranform>, Integer, BrandListInteractor> {

    @Override
    protected void createInteractor(Integer type) {
        interactor = new BrandListInteractor(type, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            getView().hideProgress();
            getView().mBrandsListView.setAdapter(new AllBrandsAdapter(getView().getView().getContext(), R.layout.list_item_brand_search, result));
        }
    }

    @Override
    protected void retry() {
        load(requestParams);
    }
}
