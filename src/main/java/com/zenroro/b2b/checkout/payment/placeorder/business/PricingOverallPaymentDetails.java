/*
 * Value holder describing how the chosen payment mode changes the price. getMonetaryType returns
 * the cash-flow type, and getAmount returns the discount-or-charge amount.
 */
package com.zenroro.b2b.checkout.payment.placeorder.business;

public class PricingOverallPaymentDetails {

    private String mode;
    private String paymentModeBasedCashFlowType;
    private double paymentModeBasedDiscountOrChargeAmount;

    public PricingOverallPaymentDetails(String mode, String paymentModeBasedCashFlowType, double paymentModeBasedDiscountOrChargeAmount) {
        this.mode = mode;
        this.paymentModeBasedCashFlowType = paymentModeBasedCashFlowType;
        this.paymentModeBasedDiscountOrChargeAmount = paymentModeBasedDiscountOrChargeAmount;
    }

    public String getMode() {
        return mode;
    }

    public String getMonetaryType() {
        return paymentModeBasedCashFlowType;
    }

    public double getAmount() {
        return paymentModeBasedDiscountOrChargeAmount;
    }
}
