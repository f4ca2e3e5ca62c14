/*
 * Fetches the loyalty result for a placed order and broadcasts the points it earned.
 * createInteractor builds the interactor for the order id on the IO scheduler and hands it the
 * presenter's subscriber. When loading ends, onComplete reads the stored result and dispatches the
 * points in a Bundle, and retry reloads with the same request parameters.
 */
package com.zenroro.b2b.checkout.payment.placeorder.loyaltydetailsorderconfirm;

import android.os.Bundle;

import com.zenroro.b2b.checkout.payment.placeorder.business.LoyaltyOnConfirmResponse;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.views.BaseView;

import rx.schedulers.Schedulers;

/**
 * Loads the points an order earned and sends them as LOYALTY_ORDER_CONFIRM_EVENT; it has no view
 * of its own. A failure shows nothing.
 */
public class LoyaltyOrderConfirmPresenter extends ProcessorPresenter<BaseView, LoyaltyOnConfirmResponse, String, LoyaltyOrderConfirmInteractor> {

    @Override
    protected void createInteractor(String orderId) {
        interactor = new LoyaltyOrderConfirmInteractor(orderId, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        // Both the result and its data are checked, so an empty or failed load dispatches no
        // event.
        if (getResult() != null && getResult().getData() != null) {
            Bundle bundle = new Bundle();
            bundle.putDouble("LOYALTY_ORDER_CONFIRM", getResult().getData().getLoyaltyPoints());
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOYALTY_ORDER_CONFIRM_EVENT", bundle));
        }
    }

    @Override
    protected void retry() {
        load(requestParams);
    }
}
