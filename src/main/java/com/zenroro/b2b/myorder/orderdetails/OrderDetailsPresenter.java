package com.zenroro.b2b.myorder.orderdetails;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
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
        if (didViewAttached()) {
            getView().hideProgress();
            getView().updateView(getResult());
        }
    }

    @Override
    protected void retry() {
        load(requestParams);
    }

    @Override
    public void onEvent(Event event) {
        if ("RETRY_BUTTON_CLICK".equals(event.getType())) {
            retry();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
    }
}
