/*
 * Holds the name of a brand a store sells and parcels it as a single string.
 */
package com.zenroro.b2b.model.storelocator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A brand a store sells.
 */
public class Brand implements Parcelable {

    private String brandName;

    /**
     * Reads the one string writeToParcel writes; a null name round-trips as null.
     */
    protected Brand(Parcel in) {
        brandName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds each Brand from that single string.
     */
    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel in) {
            return new Brand(in);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };
}
