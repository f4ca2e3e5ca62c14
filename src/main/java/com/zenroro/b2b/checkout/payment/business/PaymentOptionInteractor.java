/*
 * Supplies AbstractProcessorWithTransformer with what it needs to load payment options: the API
 * request, a PaymentTransformer, a fallback result and a test for an empty reply. Together these
 * turn a PaymentOptionResponse into a PaymentResultTransform for the given subscriber.
 */
package com.zenroro.b2b.checkout.payment.business;

import com.zenroro.b2b.checkout.payment.transforms.PaymentResultTransform;
import com.zenroro.b2b.checkout.payment.transforms.PaymentTransformer;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessorWithTransformer;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class PaymentOptionInteractor extends AbstractProcessorWithTransformer<PaymentOptionResponse, PaymentResultTransform, PaymentMethodParams, PaymentTransformer> {


    public PaymentOptionInteractor(PaymentMethodParams params, Scheduler executionScheduler, Subscriber<PaymentResultTransform> subscriber) {
        super(params, executionScheduler, subscriber);
    }

    @Override
    protected Call<PaymentOptionResponse> fetch(PaymentMethodParams paymentMethodParams) {
        return APPNucleus.getUiAPIClient().getPaymentOptions(paymentMethodParams);
    }


    @Override
    protected void initiateTransformer() {
        transformer = new PaymentTransformer();
    }

    @Override
    protected PaymentResultTransform getCachedResult() {
        // Falls back to a new, empty PaymentResultTransform, so this method never returns null.
        return result == null ? new PaymentResultTransform() : result;
    }

    @Override
    protected boolean isEmpty(PaymentOptionResponse paymentOptionResponse) {
        // A reply counts as empty when its payment option list is missing or has zero entries.
        return (paymentOptionResponse.getData().paymentOptions == null
                || paymentOptionResponse.getData().paymentOptions.size() == 0);
    }


}
