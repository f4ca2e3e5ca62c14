/*
 * Carries CheckoutActivity's launch choice through an intent: which screen to open, an optional
 * coupon code and optional shipping arguments. Parcelling writes type, coupon and shipping
 * arguments in that order, and CREATOR reads them back in the same order.
 */
package com.zenroro.b2b.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import com.zenroro.b2b.checkout.shipping.ShippingFragmentArguments;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CheckoutActivityArguments implements Parcelable {

    /**
     * These screen-type values are compared by CheckoutActivity to pick its first fragment.
     */
    public static final int MY_BAG = 1;
    public static final int SHIPPING = 2;
    public static final int PAYMENT = 3;
    public static final Creator<CheckoutActivityArguments> CREATOR = new Creator<CheckoutActivityArguments>() {
        @Override
        public CheckoutActivityArguments createFromParcel(Parcel in) {
            return new CheckoutActivityArguments(in);
        }

        @Override
        public CheckoutActivityArguments[] newArray(int size) {
            return new CheckoutActivityArguments[size];
        }
    };
    private int type;
    /**
     * Every constructor assigns couponCode, so this empty default is always overwritten, including
     * by a null passed in.
     */
    private String couponCode = "";
    private ShippingFragmentArguments shippingFragmentArguments;

    public CheckoutActivityArguments(@CheckoutViewType int type, String couponCode, ShippingFragmentArguments shippingFragmentArguments) {
        this.type = type;
        this.couponCode = couponCode;
        this.shippingFragmentArguments = shippingFragmentArguments;
    }

    public ShippingFragmentArguments getShippingFragmentArguments() {
        return shippingFragmentArguments;
    }

    public void setShippingFragmentArguments(ShippingFragmentArguments shippingFragmentArguments) {
        this.shippingFragmentArguments = shippingFragmentArguments;
    }

    public int getType() {
        return type;
    }

    public String getCouponCode() {
        return couponCode;
    }

    /**
     * True only for a non-null, non-empty code; for example, "" gives false and "SAVE10" gives
     * true.
     */
    public boolean hasCouponCode() {
        return couponCode != null && !couponCode.isEmpty();
    }


    /**
     * Reads fields in the order writeToParcel writes them. The type read back is kept only if it
     * equals MY_BAG; every other value is rebuilt as SHIPPING.
     */
    protected CheckoutActivityArguments(Parcel in) {
        this(in.readInt() == MY_BAG ? MY_BAG : SHIPPING, in.readString(), in.readParcelable(ShippingFragmentArguments.class.getClassLoader()));
    }


    /**
     * Chains down to the full constructor with an empty coupon and null shipping arguments.
     */
    public CheckoutActivityArguments(@CheckoutViewType int type) {
        this(type, "");
    }

    public CheckoutActivityArguments(@CheckoutViewType int type, String couponCode) {
        this(type, couponCode, null);
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeString(couponCode);
        parcel.writeParcelable(shippingFragmentArguments, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * SOURCE retention means only lint and the IDE check these values; at runtime any int is
     * accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MY_BAG, SHIPPING, PAYMENT})
    public @interface CheckoutViewType {
    }
}
