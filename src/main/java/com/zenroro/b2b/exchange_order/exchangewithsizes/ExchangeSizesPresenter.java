/*
 * Presenter for the exchange request. createInteractor builds a fresh interactor for each request,
 * wired to this presenter's subscriber. The callbacks below turn its outcome into view updates and
 * app-wide effects.
 */
package com.zenroro.b2b.exchange_order.exchangewithsizes;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.exchange_order.exchangewithsizes.business.ExchangeInitiateInteractor;
import com.zenroro.b2b.exchange_order.exchangewithsizes.model.ExchangeInitiateResponse;
import com.zenroro.b2b.exchange_order.exchangewithsizes.model.MailTriggerExchangeRequest;
import com.zenroro.b2b.utils.AppUtils;

import rx.schedulers.Schedulers;

/**
 * Sends the exchange request; EXCHANGE_SUCCESS tells the screen it went, a failure hides the
 * progress and says why.
 */
public class ExchangeSizesPresenter extends ProcessorPresenter<ExchangeFragmentView, ExchangeInitiateResponse,
        MailTriggerExchangeRequest, ExchangeInitiateInteractor> {

    @Override
    protected void createInteractor(MailTriggerExchangeRequest request) {
        interactor = new ExchangeInitiateInteractor(request, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        // The view may be detached by the time the result arrives. The event is still dispatched,
        // so listeners elsewhere learn that the exchange went through.
        if (didViewAttached()) {
            getView().hideProgress();
        }
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("EXCHANGE_SUCCESS", null));
    }

    @Override
    protected void onFail(int errorType, String message) {
        if (didViewAttached()) {
            getView().hideProgress();
        }
        // The toast is shown whether or not the view is attached.
        AppUtils.showToast(message);
    }

    @Override
    protected void retry() {
        // Retries by loading requestParams again.
        load(requestParams);
    }
}
