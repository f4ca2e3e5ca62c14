/*
 * Carries the request for payment options: payment types, amount, mobile number, cart items,
 * coupon code and promotion flags. It is Parcelable, so Android components can pass it between
 * them. The public constructor fills everything except loyaltyDetails, which is set afterwards
 * with setLoyaltyDetails. The Parcel constructor rebuilds an instance from the exact field order
 * that writeToParcel writes, and only the fields written there survive that round trip.
 */
package com.zenroro.b2b.checkout.payment.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.shipping.transforms.LoyaltyDetails;
import com.zenroro.b2b.model.shipping.Product;

import java.util.List;

public class PaymentMethodParams implements Parcelable {

    /**
     * Android uses this to rebuild instances; createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an empty array.
     */
    public static final Creator<PaymentMethodParams> CREATOR = new Creator<PaymentMethodParams>() {
        @Override
        public PaymentMethodParams createFromParcel(Parcel in) {
            return new PaymentMethodParams(in);
        }

        @Override
        public PaymentMethodParams[] newArray(int size) {
            return new PaymentMethodParams[size];
        }
    };
    private final double amount;
    private final String couponCode;
    /**
     * Not final and not written to the parcel, so an instance rebuilt from a Parcel has this list
     * null.
     */
    private List<Product> cartItems;
    private final String mobileNumber;
    private final String[] paymentTypes;
    private LoyaltyDetails loyaltyDetails;
    private boolean isProceedWithoutCoupon;
    private boolean isPromotionWithPaymentConstraintApplied;
    private boolean isPromotionPaymentConstraintSupported;


    public double getAmount() {
        return amount;
    }

    public void setLoyaltyDetails(LoyaltyDetails loyaltyDetails) {
        this.loyaltyDetails = loyaltyDetails;
    }

    public LoyaltyDetails getLoyaltyDetails() {
        return loyaltyDetails;
    }

    public PaymentMethodParams(String[] paymentTypes, double amount, String mobileNumber, List<Product> cartItems,
                               boolean isProceedWithoutCoupon, boolean isPromotionWithPaymentConstraintApplied,
                               boolean isPromotionPaymentConstraintSupported, String couponCode) {
        this.paymentTypes = paymentTypes;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.cartItems = cartItems;
        this.isProceedWithoutCoupon = isProceedWithoutCoupon;
        this.isPromotionWithPaymentConstraintApplied = isPromotionWithPaymentConstraintApplied;
        this.isPromotionPaymentConstraintSupported = isPromotionPaymentConstraintSupported;
        this.couponCode = couponCode;
    }

    /**
     * Reads fields in the order writeToParcel writes them: string array, double, string, three
     * flag bytes, then a string. Any change on one side must be mirrored on the other, or values
     * land in the wrong fields.
     */
    protected PaymentMethodParams(Parcel in) {
        paymentTypes = in.createStringArray();
        amount = in.readDouble();
        mobileNumber = in.readString();
        // A byte of 0 means false and any other value means true.
        isPromotionWithPaymentConstraintApplied = in.readByte() != 0;
        isPromotionPaymentConstraintSupported = in.readByte() != 0;
        isProceedWithoutCoupon = in.readByte() != 0;
        couponCode = in.readString();
    }

    public List<Product> getCartItems() {
        return cartItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(paymentTypes);
        dest.writeDouble(amount);
        dest.writeString(mobileNumber);
        // Each boolean is written as a single byte, 1 or 0, to match the readByte calls in the
        // Parcel constructor.
        dest.writeByte((byte) (isPromotionWithPaymentConstraintApplied ? 1 : 0));
        dest.writeByte((byte) (isPromotionPaymentConstraintSupported ? 1 : 0));
        dest.writeByte((byte) (isProceedWithoutCoupon ? 1 : 0));
        dest.writeString(couponCode);
    }

    public boolean isProceedWithoutCoupon() {
        return isProceedWithoutCoupon;
    }

    public void setProceedWithoutCoupon(boolean proceedWithoutCoupon) {
        isProceedWithoutCoupon = proceedWithoutCoupon;
    }

}
