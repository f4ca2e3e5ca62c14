/*
 * Parcelable holder of the all-brands call's brand list. The list is written as a typed list and
 * rebuilt through BrandDetails.CREATOR, so BrandDetails has to stay Parcelable.
 */
package com.zenroro.b2b.allbrands;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Data of the all-brands call: every brand.
 */
public class Data implements Parcelable {

    private List<BrandDetails> brands;

    protected Data(Parcel in) {
        // Must mirror writeToParcel: the parcel holds this one typed list and nothing else.
        brands = in.createTypedArrayList(BrandDetails.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(brands);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    public List<BrandDetails> getBrands() {
        return brands;
    }
}
