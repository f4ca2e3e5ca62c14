/*
 * Carries the OTP dialog's arguments across a Parcel: the input dialog's fields, then the amount
 * and the wallet name. Reading and writing must keep the same order.
 */
package com.zenroro.b2b.checkout.otp;

import android.os.Parcel;

import com.zenroro.b2b.checkout.payment.cards.CVVDialogArguments;
import com.zenroro.b2b.checkout.payment.cards.InputParam;

/**
 * Arguments of the OTP dialog: the input dialog's arguments plus the amount to pay and the wallet
 * ("LOYALTY" for loyalty points).
 */
public class OtpDialogArguments extends CVVDialogArguments {

    /**
     * Needed to rebuild the arguments from a Parcel; it goes through the protected Parcel
     * constructor.
     */
    public static final Creator<OtpDialogArguments> CREATOR = new Creator<OtpDialogArguments>() {
        @Override
        public OtpDialogArguments createFromParcel(Parcel source) {
            return new OtpDialogArguments(source);
        }

        @Override
        public OtpDialogArguments[] newArray(int size) {
            return new OtpDialogArguments[size];
        }
    };

    private double amount;
    private String walletName;

    /**
     * Leaves amount at 0 and walletName null until the setters run.
     */
    public OtpDialogArguments(String cardNumber, boolean proccedToPlaceOrder, int maxDigits, int requestType, InputParam inputParam) {
        super(cardNumber, proccedToPlaceOrder, maxDigits, requestType, inputParam);
    }

    protected OtpDialogArguments(Parcel in) {
        // The base fields are read first and then amount and walletName, in the order
        // writeToParcel writes them. Reordering either side would misread the values.
        super(in);
        amount = in.readDouble();
        walletName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields so that the Parcel constructor reads them back in the same
        // order.
        dest.writeDouble(amount);
        dest.writeString(walletName);
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getWalletName() {
        return walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }
}
