/*
 * Asks the server for an order's loyalty details by its id. AbstractProcessor receives the id with
 * the scheduler and subscriber, and process makes the one getLoyaltyDetailsOrderConfirm call.
 */
package com.zenroro.b2b.checkout.payment.placeorder.loyaltydetailsorderconfirm;

import com.zenroro.b2b.checkout.payment.placeorder.business.LoyaltyOnConfirmResponse;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Fetches the loyalty points an order earned, by order id.
 */
public class LoyaltyOrderConfirmInteractor extends AbstractProcessor<LoyaltyOnConfirmResponse, String> {

    public LoyaltyOrderConfirmInteractor(String orderId, Scheduler scheduler, Subscriber<LoyaltyOnConfirmResponse> subscriber) {
        super(orderId, scheduler, subscriber);
    }

    @Override
    protected LoyaltyOnConfirmResponse process(String orderId) throws InteractionException {
        // The response body is cast to LoyaltyOnConfirmResponse, whose data holds the points the
        // order earned.
        return (LoyaltyOnConfirmResponse) execute(APPNucleus.getUiAPIClient().getLoyaltyDetailsOrderConfirm(orderId)).body();
    }
}
