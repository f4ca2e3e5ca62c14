/*
 * Parcelable bag summary of seven double amounts, two flags and two strings, with public fields
 * that are read and written directly. writeToParcel and the Parcel constructor walk the fields in
 * the same fixed order, so adding or moving a field means changing both, or every later value
 * lands in the wrong field.
 */
package com.zenroro.b2b.model.mybag;

import android.os.Parcel;
import android.os.Parcelable;

public class Overview implements Parcelable {
    public double subtotal;
    public double discounts;

    public double tax;
    public double shippingCost;
    public double nnnowCash;

    public double total;
    public double netAmount;

    /**
     * Primitive, unlike the Boolean in FinalOverview.Overview, so it defaults to false rather than
     * null.
     */
    public boolean isCouponApplied;
    public String couponCode;
    public String invalidReasonMessage;
    public boolean isPromotionWithPaymentConstraintApplied;

    /**
     * Protected, so code outside the package and subclasses gets instances only from CREATOR.
     */
    protected Overview(Parcel in) {
        subtotal = in.readDouble();
        discounts = in.readDouble();
        tax = in.readDouble();
        shippingCost = in.readDouble();
        nnnowCash = in.readDouble();
        total = in.readDouble();
        netAmount = in.readDouble();
        // Each boolean travels as one byte: true is written as 1, and any nonzero byte reads back
        // as true.
        isCouponApplied = in.readByte() != 0;
        couponCode = in.readString();
        invalidReasonMessage = in.readString();
        isPromotionWithPaymentConstraintApplied = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(subtotal);
        dest.writeDouble(discounts);
        dest.writeDouble(tax);
        dest.writeDouble(shippingCost);
        dest.writeDouble(nnnowCash);
        dest.writeDouble(total);
        dest.writeDouble(netAmount);
        dest.writeByte((byte) (isCouponApplied ? 1 : 0));
        dest.writeString(couponCode);
        dest.writeString(invalidReasonMessage);
        dest.writeByte((byte) (isPromotionWithPaymentConstraintApplied ? 1 : 0));
    }

    public static final Creator<Overview> CREATOR = new Creator<Overview>() {
        @Override
        public Overview createFromParcel(Parcel in) {
            return new Overview(in);
        }

        @Override
        public Overview[] newArray(int size) {
            return new Overview[size];
        }
    };
}
