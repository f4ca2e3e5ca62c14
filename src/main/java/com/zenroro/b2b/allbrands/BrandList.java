/*
 * Wraps a response status flag and its Data payload, and can be passed through a Parcel.
 */
package com.zenroro.b2b.allbrands;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandList implements Parcelable {
    private Boolean status;
    private Data data;

    protected BrandList(Parcel in) {
        // Only data goes through the parcel; status is never written, so a BrandList rebuilt from
        // a parcel has status null.
        data = in.readParcelable(Data.class.getClassLoader());
    }

    public static final Creator<BrandList> CREATOR = new Creator<BrandList>() {
        @Override
        public BrandList createFromParcel(Parcel in) {
            return new BrandList(in);
        }

        @Override
        public BrandList[] newArray(int size) {
            return new BrandList[size];
        }
    };

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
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
        dest.writeParcelable(data, flags);
    }
}
