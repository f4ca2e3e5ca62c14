/*
 * Extends the payment arguments with the Razorpay key, the backend transaction id and the Razorpay
 * payment id, and parcels them after the base fields. The public constructor leaves the PayU
 * config and both redirect URLs null, and the key and payment id are filled in later through
 * setters.
 */
package com.zenroro.b2b.checkout.payment.gateway;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentActivityRazorPayArguments  extends PaymentActivityArguments implements Parcelable {

    /**
     * This CREATOR makes unparcelling return this subclass rather than the base type from the
     * inherited CREATOR.
     */
    public static final Creator<PaymentActivityRazorPayArguments> CREATOR = new Creator<PaymentActivityRazorPayArguments>() {
        @Override
        public PaymentActivityRazorPayArguments createFromParcel(Parcel in) {
            return new PaymentActivityRazorPayArguments(in);
        }

        @Override
        public PaymentActivityRazorPayArguments[] newArray(int size) {
            return new PaymentActivityRazorPayArguments[size];
        }
    };

    public String getRazorPayTransactionID() {
        return razorPayTransactionID;
    }

    public void setRazorPayTransactionID(String razorPayTransactionID) {
        this.razorPayTransactionID = razorPayTransactionID;
    }

    private String razorPayTransactionID;

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    private String transactionID;

    public String getRazorPayKey() {
        return razorPayKey;
    }

    public void setRazorPayKey(String razorPayKey) {
        this.razorPayKey = razorPayKey;
    }

    private String razorPayKey;

    protected PaymentActivityRazorPayArguments(Parcel in) {
        // super(in) must run first because the base fields come first in the Parcel; the three
        // strings follow in the same order writeToParcel writes them.
        super(in);
        razorPayKey = in.readString();
        transactionID = in.readString();
        razorPayTransactionID = in.readString();
    }

    public PaymentActivityRazorPayArguments(String orderId, String title, String email, String phone, String transactionID) {
        super(null,orderId,null,null,title,email,phone);
        this.transactionID = transactionID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These fields are appended after the base fields. Keep the order razorPayKey,
        // transactionID, razorPayTransactionID in step with the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(razorPayKey);
        dest.writeString(transactionID);
        dest.writeString(razorPayTransactionID);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
