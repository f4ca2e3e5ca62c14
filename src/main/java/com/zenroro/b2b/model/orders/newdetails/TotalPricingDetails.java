/*
 * Gathers an order's money totals: net amount, tax, subtotal, shipping, the total with shipping,
 * cash-on-delivery charges and loyalty use, plus a nested discount breakdown. It only stores these
 * values and works none of them out from the others.
 */
package com.zenroro.b2b.model.orders.newdetails;

public class TotalPricingDetails {

    public Double getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }

    public Double getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(Double totalTax) {
        this.totalTax = totalTax;
    }

    /**
     * The boxed fields are null until set, and unboxing a null one into a double throws a
     * NullPointerException.
     */
    private Double netAmount;
    private Double totalTax;
    private TotalDiscountDetails totalDiscountDetails;

    public TotalDiscountDetails getTotalDiscountDetails() {
        return totalDiscountDetails;
    }

    public void setTotalDiscountDetails(TotalDiscountDetails totalDiscountDetails) {
        this.totalDiscountDetails = totalDiscountDetails;
    }

    public Integer getShippingCharge() {
        return shippingCharge;
    }

    public void setShippingCharge(Integer shippingCharge) {
        this.shippingCharge = shippingCharge;
    }

    public Double getTotalAmountWithShipping() {
        return totalAmountWithShipping;
    }

    public void setTotalAmountWithShipping(Double totalAmountWithShipping) {
        this.totalAmountWithShipping = totalAmountWithShipping;
    }

    /**
     * Shipping is a whole-number Integer, while the other amounts are Double.
     */
    private Integer shippingCharge;
    private Double totalAmountWithShipping;

    public Double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
    }

    private Double subTotal;

    public double getCODCharges() {
        return CODCharges;
    }

    public void setCODCharges(double CODCharges) {
        this.CODCharges = CODCharges;
    }

    /**
     * These primitive doubles default to 0.0, not null, when never set.
     */
    private double CODCharges;
    private double loyaltyUsed;

    /**
     * Reports loyaltyUsed, which has no setter here and so stays 0.0 unless filled without one.
     */
    public double getLoyaltyBurnt() {
        return loyaltyUsed;
    }
}
