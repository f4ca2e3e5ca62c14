/*
 * Holds one order as the order details answer carries it: plain fields with getters only, no
 * setters and no parcelling.
 */
package com.zenroro.b2b.model.orders.newdetails;

import java.util.List;

/**
 * An order: its date ("yyyy-MM-dd'T'HH:mm:ss"), status, payment method, loyalty points earned,
 * price breakdown and consignments.
 */
public class Data {

    private String orderDate;
    private String orderStatus;
    private String paymentMethod;
    private String paymentMethodDisplayName;
    /**
     * Kept as a double, so a fractional points total is not rounded here.
     */
    private double totalLoyaltyPoints;
    private TotalPricingDetails totalPricingDetails;
    /**
     * Returned as held; nothing in this class replaces an absent list with an empty one.
     */
    private List<Consignment> consignments;

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentMethodDisplayName() {
        return paymentMethodDisplayName;
    }

    public double getTotalLoyaltyPoints() {
        return totalLoyaltyPoints;
    }

    public TotalPricingDetails getTotalPricingDetails() {
        return totalPricingDetails;
    }

    public List<Consignment> getConsignments() {
        return consignments;
    }
}
