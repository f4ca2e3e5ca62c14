/*
 * Immutable row model: the constructor sets all five values once, and the getters only read them
 * back.
 */
package com.zenroro.b2b.checkout.payment.transforms;

import com.zenroro.b2b.checkout.payment.business.Loyalty;
import com.zenroro.b2b.core.mvp.view.IViewType;

/**
 * The loyalty row of the payment list (view type 16): the points' worth, whether they are used,
 * and what is left to pay.
 */
public class LoyaltyItem implements IViewType {

    private final boolean loyaltyChecked;
    private final double loyaltyAmount;
    /**
     * When the points are checked this is the total minus the loyalty amount, floored at zero, as
     * PaymentTransformer.getLoyaltyItem computes it; otherwise it is the full total. For example,
     * a total of 500 with 120 in checked points gives 380, and with 600 in points it gives 0.
     */
    private final double remainingAmount;
    private final double totalAmount;
    private final Loyalty loyalty;

    public LoyaltyItem(boolean loyaltyChecked, double loyaltyAmount, double remainingAmount, double totalAmount, Loyalty loyalty) {
        this.loyaltyChecked = loyaltyChecked;
        this.loyaltyAmount = loyaltyAmount;
        this.remainingAmount = remainingAmount;
        this.totalAmount = totalAmount;
        this.loyalty = loyalty;
    }

    public boolean isLoyaltyChecked() {
        return loyaltyChecked;
    }

    public double getLoyaltyAmount() {
        return loyaltyAmount;
    }

    public double getRemainingAmount() {
        return remainingAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    @Override
    public int getViewType() {
        return PaymentListTransformAbstract.LOYALTY_TYPE;
    }
}
