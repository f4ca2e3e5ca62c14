/*
 * Mutable row model for one loyalty transaction shown by LoyaltyTransactionAdapter: merchant name,
 * billing date and earned or burned points as styled text, a balance string and an image resource
 * id. The fields are package-private, so classes in this package can set them directly as well as
 * through the setters.
 */
package com.zenroro.b2b.myloyalty.business;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

public class LoyaltyTransactionItem {
    String purchasedFrom;
    /**
     * The date and points are spannables, so styling added by whoever fills the item reaches the
     * TextView with setText.
     */
    SpannableString billingDate;
    SpannableStringBuilder earnedBurnedPoints;
    String loyaltyBalance;
    /**
     * The adapter passes this to setImageResource, so it is treated as a drawable resource id.
     */
    int imageResourceId;

    public String getPurchasedFrom() {
        return purchasedFrom;
    }

    public void setPurchasedFrom(String purchasedFrom) {
        this.purchasedFrom = purchasedFrom;
    }

    public SpannableString getBillingDate() {
        return billingDate;
    }

    public void setBillingDate(SpannableString billingDate) {
        this.billingDate = billingDate;
    }

    public SpannableStringBuilder getEarnedBurnedPoints() {
        return earnedBurnedPoints;
    }

    public void setEarnedBurnedPoints(SpannableStringBuilder earnedBurnedPoints) {
        this.earnedBurnedPoints = earnedBurnedPoints;
    }

    public String getLoyaltyBalance() {
        return loyaltyBalance;
    }

    public void setLoyaltyBalance(String loyaltyBalance) {
        this.loyaltyBalance = loyaltyBalance;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }
}
