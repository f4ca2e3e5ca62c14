package com.zenroro.b2b.checkout.payment.paymentoverview.business;

import com.zenroro.b2b.model.shipping.Product;

import java.util.List;

/**
 * Asks for the bag's final price for a payment mode: the mode, the mobile number, the bag lines,
 * the coupon, whether loyalty points are used and whether payment-bound promotions are supported.
 */
public class PaymentOverviewParams {

    private final String paymentMode;
    private final String mobileNumber;
    private final List<Product> cartItems;
    private final String couponCode;
    private final boolean isLoyaltyApplied;
    private final boolean isPromotionPaymentConstraintSupported;

    public PaymentOverviewParams(String paymentMode, String mobileNumber, List<Product> cartItems, String couponCode,
                                 boolean isLoyaltyApplied, boolean isPromotionPaymentConstraintSupported) {
        this.paymentMode = paymentMode;
        this.mobileNumber = mobileNumber;
        this.cartItems = cartItems;
        this.couponCode = couponCode;
        this.isLoyaltyApplied = isLoyaltyApplied;
        this.isPromotionPaymentConstraintSupported = isPromotionPaymentConstraintSupported;
    }
}
