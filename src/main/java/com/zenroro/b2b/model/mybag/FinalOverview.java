/*
 * Response model whose data carries an order overview of money totals, coupon state and
 * store-pickup amounts, plus loyalty details, on top of what BaseResponseModel provides.
 */
package com.zenroro.b2b.model.mybag;

import com.zenroro.b2b.checkout.shipping.transforms.LoyaltyDetails;
import com.zenroro.b2b.model.BaseResponseModel;

public class FinalOverview extends BaseResponseModel<FinalOverview.Data> {

    public FinalOverview() {
    }

    public static class Data {

        public Overview overview;
        public LoyaltyDetails loyaltyDetails;

        public LoyaltyDetails getLoyaltyDetails() {
            return loyaltyDetails;
        }

        public Overview getOverview() {
            return overview;
        }
    }

    /**
     * Inside FinalOverview the name Overview means this nested class, not the Parcelable Overview
     * in the same package. Code outside must write FinalOverview.Overview to reach it.
     */
    public static class Overview {

        public double subtotal;

        public double discounts;

        public double tax;

        public double shippingCost;

        public double nnnowCash;

        public double total;

        public double netAmount;

        public String CODCharges;

        public Boolean isCouponApplied;

        public String couponId;

        public String couponCode;

        public String invalidReasonMessage;

        public String invalidCouponReason;

        public double totalPayableAmount;

        public double totalAppliedStorePickIncentive;

        public double storePickDiscount;

    }
}
