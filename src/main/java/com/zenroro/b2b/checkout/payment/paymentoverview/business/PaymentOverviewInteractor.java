/*
 * Requests a fresh FinalOverview for the given PaymentOverviewParams. The params, scheduler and
 * subscriber go to AbstractProcessor, and process makes the single getUpdatedOverview call with
 * those params.
 */
package com.zenroro.b2b.checkout.payment.paymentoverview.business;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.mybag.FinalOverview;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Prices the order again for a payment mode, coupon and loyalty choice.
 */
public class PaymentOverviewInteractor extends AbstractProcessor<FinalOverview, PaymentOverviewParams> {

    public PaymentOverviewInteractor(PaymentOverviewParams param, Scheduler scheduler, Subscriber<FinalOverview> subscriber) {
        super(param, scheduler, subscriber);
    }

    @Override
    protected FinalOverview process(PaymentOverviewParams param) throws InteractionException {
        // The response body is cast to FinalOverview unchecked, so the API client call must return
        // that type.
        return (FinalOverview) execute(APPNucleus.getUiAPIClient().getUpdatedOverview(param)).body();
    }
}
