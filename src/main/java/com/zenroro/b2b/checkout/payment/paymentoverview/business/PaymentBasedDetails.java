package com.zenroro.b2b.checkout.payment.paymentoverview.business;

import com.zenroro.b2b.checkout.payment.placeorder.business.PricingOverallPaymentDetails;

/**
 * The discount or charge a payment option brings (its mode, DISCOUNT or CHARGE, and amount), as
 * the order is priced and placed with it.
 */
public class PaymentBasedDetails extends PricingOverallPaymentDetails {

    public PaymentBasedDetails(String mode, String monetaryType, double amount) {
        super(mode, monetaryType, amount);
    }

    public boolean hasPaymentBasedCharges() {
        return getMonetaryType() != null && getAmount() > 0;
    }
}
