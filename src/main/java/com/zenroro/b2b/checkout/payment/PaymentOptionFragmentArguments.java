/*
 * Holds the payment screen's inputs (the order overview, pin code, address id, store-pickup flag,
 * and the payment items, payment-method params and tracking arguments set later) and flattens them
 * to a Parcel so Android can store and rebuild them. The public constructor fixes the first four
 * values; the others are filled through setters. writeToParcel and the Parcel constructor must
 * handle fields in exactly the same order, because a Parcel carries no field names.
 */
package com.zenroro.b2b.checkout.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.lib.analytics.EcommerceTrackingArguments;
import com.zenroro.b2b.checkout.payment.business.PaymentMethodParams;
import com.zenroro.b2b.checkout.payment.business.ProductPaymentItem;
import com.zenroro.b2b.model.mybag.Overview;

import java.util.ArrayList;

public class PaymentOptionFragmentArguments implements Parcelable {


    private final Overview overview;
    private final String pinCode;
    private final String addressId;
    /**
     * Not final: stays null after the public constructor until setItems runs, and is then written
     * as a null list.
     */
    private ArrayList<ProductPaymentItem> items;
    private final boolean storePickUp;
    private PaymentMethodParams paymentMethodParams;
    private EcommerceTrackingArguments ecommerceTrackingArguments;

    public void setRedirectedFromError(boolean redirectedFromError) {
        isRedirectedFromError = redirectedFromError;
    }

    public boolean isRedirectedFromError() {
        return isRedirectedFromError;
    }

    /**
     * Changed only through setRedirectedFromError; starts false.
     */
    private boolean isRedirectedFromError = false;

    public Overview getOverview() {
        return overview;
    }


    public String getPinCode() {
        return pinCode;
    }

    public ArrayList<ProductPaymentItem> getItems() {
        return items;
    }
    public String getAddressId() {
        return addressId;
    }
    public void setItems(ArrayList<ProductPaymentItem> items) {
        this.items = items;
    }

    public boolean isStorePickUp() {
        return storePickUp;
    }

    public PaymentMethodParams getPaymentMethodParams() {
        return paymentMethodParams;
    }

    public void setPaymentMethodParams(PaymentMethodParams paymentMethodParams) {
        this.paymentMethodParams = paymentMethodParams;
    }


    /**
     * Reads fields in the order writeToParcel wrote them; a new field must go at the same position
     * in both methods, or every later read takes the wrong bytes.
     */
    protected PaymentOptionFragmentArguments(Parcel in) {
        overview = in.readParcelable(Overview.class.getClassLoader());
        pinCode = in.readString();
        addressId = in.readString();
        // Each item is rebuilt through its CREATOR; a list written as null comes back null.
        items = in.createTypedArrayList(ProductPaymentItem.CREATOR);
        // The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        storePickUp = in.readByte() != 0;
        paymentMethodParams = in.readParcelable(PaymentMethodParams.class.getClassLoader());
        ecommerceTrackingArguments = in.readParcelable(EcommerceTrackingArguments.class.getClassLoader());
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel, passing each instance to the
     * Parcel constructor.
     */
    public static final Creator<PaymentOptionFragmentArguments> CREATOR = new Creator<PaymentOptionFragmentArguments>() {
        @Override
        public PaymentOptionFragmentArguments createFromParcel(Parcel in) {
            return new PaymentOptionFragmentArguments(in);
        }

        @Override
        public PaymentOptionFragmentArguments[] newArray(int size) {
            return new PaymentOptionFragmentArguments[size];
        }
    };

    /**
     * Leaves items, paymentMethodParams and ecommerceTrackingArguments null until their setters
     * run.
     */
    public PaymentOptionFragmentArguments(Overview overview,
                                          String pinCode,
                                          String addressId,
                                          boolean isStorePickUp) {
        super();
        this.overview = overview;
        this.pinCode = pinCode;
        this.addressId = addressId;
        storePickUp = isStorePickUp;
    }

    @Override
    public int describeContents() {
        // Returns 0 to report that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested parcelables are written with their class names, so readParcelable can find their
        // creators through the class loaders given on the read side.
        dest.writeParcelable(overview, flags);
        dest.writeString(pinCode);
        dest.writeString(addressId);
        dest.writeTypedList(items);
        dest.writeByte((byte) (storePickUp ? 1 : 0));
        dest.writeParcelable(paymentMethodParams, flags);
        dest.writeParcelable(ecommerceTrackingArguments, flags);
    }

    public EcommerceTrackingArguments getEcommerceTrackingArguments() {
        return ecommerceTrackingArguments;
    }

    public void setEcommerceTrackingArguments(EcommerceTrackingArguments ecommerceTrackingArguments) {
        this.ecommerceTrackingArguments = ecommerceTrackingArguments;
    }

}
