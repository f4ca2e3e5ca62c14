/*
 * Parcelable phone number record with a type, a verified flag and a country calling code. The
 * public constructor sets type to "Primary" and verified to false. Only phoneNumber and type are
 * written to and read from a Parcel, in that order.
 */
package com.zenroro.b2b.model.myaccount.newaccount;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileNumber implements Parcelable {

    private String phoneNumber;
    private String type;
    /**
     * Boxed Boolean, so it can be null, unlike the false that the public constructor sets.
     */
    private Boolean verified;
    private String countryCallingCode;

    public MobileNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        verified = false;
        type = "Primary";
    }

    /**
     * Reads phoneNumber and then type, matching writeToParcel, while verified and
     * countryCallingCode keep their default null.
     */
    protected MobileNumber(Parcel in) {
        phoneNumber = in.readString();
        type = in.readString();
    }

    public static final Creator<MobileNumber> CREATOR = new Creator<MobileNumber>() {
        @Override
        public MobileNumber createFromParcel(Parcel in) {
            return new MobileNumber(in);
        }

        @Override
        public MobileNumber[] newArray(int size) {
            return new MobileNumber[size];
        }
    };

    public Boolean getVerified() {
        return verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCountryCallingCode() {
        return countryCallingCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
        dest.writeString(type);
    }
}
