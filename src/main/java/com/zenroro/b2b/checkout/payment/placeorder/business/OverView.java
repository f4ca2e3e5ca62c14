package com.zenroro.b2b.checkout.payment.placeorder.business;

import com.zenroro.b2b.model.mybag.Overview;

/**
 * The bag totals an order is placed at, copied from the bag overview the user saw.
 */
public class OverView {

    private final double subtotal;
    private final double discounts;
    private final double tax;
    private final double shippingCost;
    private final double nnnowCash;
    private final double total;
    private final String couponCode;

    public OverView(Overview overview) {
        subtotal = overview.subtotal;
        discounts = overview.discounts;
        tax = overview.tax;
        shippingCost = overview.shippingCost;
        nnnowCash = overview.nnnowCash;
        total = overview.total;
        couponCode = overview.couponCode;
    }
}
