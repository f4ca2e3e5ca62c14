/*
 * Creates a fresh interactor for each load. Progress is shown when the load starts and the result
 * is drawn when it completes, but only while a view is attached.
 */
package com.zenroro.b2b.myorder.orderdetails;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import rx.schedulers.Schedulers;

/**
 * Loads the order by its id and shows it; the retry button loads it again.
 */
public class OrderDetailsPresenter extends ProcessorPresenter<OrderDetailsView, OrderDetailsVO, String, OrderDetailsInteractor> {

    @Override
    protected void createInteractor(String orderId) {
        interactor = new OrderDetailsInteractor(orderId, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onStart() {
        if (didViewAttached()) {
            getView().showProgress("");
        }
    }

    @Override
    protected void onComplete() {
        // A load can finish after the view has gone. The result stays in the presenter, and the
        // fragment's onBindView draws it later.
        if (didViewAttached()) {
            getView().hideProgress();
            getView().updateView(getResult());
        }
    }

    @Override
    protected void retry() {
        // requestParams still holds the order id of the last load, so retry repeats that load.
        load(requestParams);
    }
}
