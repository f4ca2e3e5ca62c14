/*
 * Carries what an OtpInteractor run produced back to the caller: the request type, the state from
 * a generate, the wallet details and verified flag from a validate, and the loyalty session ID and
 * verified flag from the loyalty calls. It is Parcelable, but only type, wallet details, state and
 * verified are written to and read from the parcel, so the two loyalty fields come back false and
 * null after a round trip.
 */
package com.zenroro.b2b.checkout.otp.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.payment.wallet.business.WalletDetails;

public class OtpResult implements Parcelable {
    public static final String FAILED_TO_VALIDATE_PAYTM_OTP = "FAILED_TO_VALIDATE_PAYTM_OTP";

    private int type;
    private WalletDetails walletDetails;
    private String state;
    private boolean verified;
    private boolean isLoyaltyVerified;
    private String sessionID;

    public OtpResult() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later value.
     */
    protected OtpResult(Parcel in) {
        type = in.readInt();
        walletDetails = in.readParcelable(WalletDetails.class.getClassLoader());
        state = in.readString();
        verified = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(walletDetails, flags);
        dest.writeString(state);
        // The boolean is stored as one byte, 1 or 0.
        dest.writeByte((byte) (verified ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OtpResult> CREATOR = new Creator<OtpResult>() {
        @Override
        public OtpResult createFromParcel(Parcel in) {
            return new OtpResult(in);
        }

        @Override
        public OtpResult[] newArray(int size) {
            return new OtpResult[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public WalletDetails getWalletDetails() {
        return walletDetails;
    }

    public void setWalletDetails(WalletDetails walletDetails) {
        this.walletDetails = walletDetails;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns false for null and for an empty string alike.
     */
    public boolean hasState() {
        return state != null && !state.isEmpty();
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setLoyaltyVerified(boolean verified) {
        this.isLoyaltyVerified = verified;
    }

    public boolean isLoyaltyVerified() {
        return isLoyaltyVerified;
    }

    public void setLoyaltySessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getLoyaltySessionID() {
        return sessionID;
    }
}
