/*
 * Wraps a loyalty programme Data payload in a Parcelable, together with a status flag and a public
 * brandName field. Data has a getter and a setter, while brandName is read and written directly.
 */
package com.zenroro.b2b.myloyalty.business;

import android.os.Parcel;
import android.os.Parcelable;

public class MoreInfoLoyaltyResponse implements Parcelable {

    private Data data;
    private boolean status;
    public String brandName;

    /**
     * Reads the status written as one byte (any nonzero byte means true), then the data and the
     * brand.
     */
    public MoreInfoLoyaltyResponse(Parcel in) {
        status = in.readByte() != 0;
        // readParcelable needs Data's class loader to resolve the class name that writeParcelable
        // stores ahead of Data's own fields.
        data = in.readParcelable(Data.class.getClassLoader());
        brandName = in.readString();
    }

    public static final Creator<MoreInfoLoyaltyResponse> CREATOR = new Creator<MoreInfoLoyaltyResponse>() {
        @Override
        public MoreInfoLoyaltyResponse createFromParcel(Parcel in) {
            return new MoreInfoLoyaltyResponse(in);
        }

        @Override
        public MoreInfoLoyaltyResponse[] newArray(int size) {
            return new MoreInfoLoyaltyResponse[size];
        }
    };

    /**
     * Leaves data and brandName null and status false.
     */
    public MoreInfoLoyaltyResponse() {

    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (status, data, brand) must match the constructor's reads. The flag
        // goes out as the byte 1 or 0.
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeParcelable(data, flags);
        dest.writeString(brandName);
    }
}
