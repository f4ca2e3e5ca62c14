/*
 * Models the loyalty block of a payment-options reply. One Loyalty object holds a payment-details
 * part, a points summary and a per-brand breakdown of points. Only points and the brand list have
 * setters; the other values are exposed through getters alone.
 */
package com.zenroro.b2b.checkout.payment.business;

import java.util.List;

public class Loyalty {

    private int id;
    private String typeCode;
    private PaymentDetailsLoyalty paymentDetails;
    private Points points;
    private double priority;
    private boolean verified;

    public PaymentDetailsLoyalty getPaymentDetails() {
        return paymentDetails;
    }

    public Points getPoints() {
        return points;
    }

    public void setPoints(Points points) {
        this.points = points;
    }

    /**
     * Declared as an inner (non-static) class, so each instance belongs to an enclosing Loyalty;
     * its three fields are read-only through getters.
     */
    public class PaymentDetailsLoyalty {
        private double amount;
        private String mode;
        private String monetaryType;

        public double getAmount() {
            return amount;
        }

        public String getMode() {
            return mode;
        }

        public String getMonetaryType() {
            return monetaryType;
        }
    }

    /**
     * Totals across all brands, with the per-brand split kept in brandLoyaltyList; its fields are
     * package-private, so code in this package can reach them without accessors.
     */
    public static class Points {
        double loyaltyValue;
        double totalPoints;
        List<BrandLoyaltyList> brandLoyaltyList;

        public double getLoyaltyValue() {
            return loyaltyValue;
        }

        public List<BrandLoyaltyList> getBrandLoyaltyList() {
            return brandLoyaltyList;
        }

        public void setBrandLoyaltyList(List<BrandLoyaltyList> brandLoyaltyList) {
            this.brandLoyaltyList = brandLoyaltyList;
        }

    }

    /**
     * One brand's entry in the points breakdown; only brand and loyaltyValue have accessors here.
     */
    public static class BrandLoyaltyList {
        String brand;
        double loyaltyValue;
        double totalPoints;
        String loyaltyTier;

        public String getBrand() {
            return brand;
        }

        public double getLoyaltyValue() {
            return loyaltyValue;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setLoyaltyValue(double loyaltyValue) {
            this.loyaltyValue = loyaltyValue;
        }
    }
}
