/*
 * Parcelable model of one wallet option that can be passed between Android components as a Parcel.
 * The SupportedOption part is written and read first, followed by the name and then the OTP flag.
 */
package com.zenroro.b2b.checkout.payment.wallet.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.payment.business.SupportedOption;

/**
 * A wallet the server offers: its name and whether paying with it needs an OTP first.
 */
public class WalletDetails extends SupportedOption implements Parcelable {

    /**
     * Parcelable requires this so Android can rebuild wallets, and arrays of them, from a parcel.
     */
    public static final Creator<WalletDetails> CREATOR = new Creator<WalletDetails>() {
        @Override
        public WalletDetails createFromParcel(Parcel in) {
            return new WalletDetails(in);
        }

        @Override
        public WalletDetails[] newArray(int size) {
            return new WalletDetails[size];
        }
    };

    /**
     * PaymentTransformer.getChoices uses this name both as the shown title and as the payment type
     * code.
     */
    private String walletName;
    private boolean sendOTPFlag;

    public WalletDetails() {
    }

    /**
     * Reads after the SupportedOption part, in writeToParcel's order.
     */
    protected WalletDetails(Parcel in) {
        super(in);
        walletName = in.readString();
        // The boolean travels as one byte: writeToParcel writes 1 for true and 0 for false, and
        // any non-zero byte reads back as true.
        sendOTPFlag = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(walletName);
        dest.writeByte((byte) (sendOTPFlag ? 1 : 0));
    }

    public String getWalletName() {
        return walletName;
    }

    public boolean isSendOTPFlag() {
        return sendOTPFlag;
    }

    public void setSendOTPFlag(boolean sendOTPFlag) {
        this.sendOTPFlag = sendOTPFlag;
    }
}
