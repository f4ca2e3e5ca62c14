package com.zenroro.b2b.checkout.payment.placeorder.business;

import com.zenroro.b2b.model.BaseResponseModel;

/**
 * Answer of the order's loyalty call: the loyalty points the order earns.
 */
public class LoyaltyOnConfirmResponse extends BaseResponseModel<LoyaltyOnConfirmResponse.Data> {

    public static class Data {

        private double loyaltyPoints;

        public double getLoyaltyPoints() {
            return loyaltyPoints;
        }
    }
}
