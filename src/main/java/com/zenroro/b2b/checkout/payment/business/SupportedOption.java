/*
 * Base Parcelable for a selectable payment option, carrying only requestedPG. Bank extends it, and
 * PaymentTypeAdapter casts its parsed wallet and saved-card entries to it.
 */
package com.zenroro.b2b.checkout.payment.business;

import android.os.Parcel;
import android.os.Parcelable;

public class SupportedOption implements Parcelable {

    protected String requestedPG;

    public String getRequestedPG() {
        return requestedPG;
    }

    public void setRequestedPG(String requestedPG) {
        this.requestedPG = requestedPG;
    }

    public SupportedOption() {

    }

    /**
     * Subclasses call this first, since writeToParcel puts requestedPG ahead of any subclass
     * fields.
     */
    protected SupportedOption(Parcel in) {
        requestedPG = in.readString();
    }

    public static final Creator<SupportedOption> CREATOR = new Creator<SupportedOption>() {
        @Override
        public SupportedOption createFromParcel(Parcel in) {
            return new SupportedOption(in);
        }

        @Override
        public SupportedOption[] newArray(int size) {
            return new SupportedOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestedPG);
    }
}
