/*
 * Parcelable payload that a brand-mode BrandParams carries, holding the brand names to load and a
 * size. The parcel constructor reads brands and then size, the same order writeToParcel writes
 * them, so changing one side alone misreads the other field.
 */
package com.zenroro.b2b.mastertemplate;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BrandMasterRequest  implements Parcelable{
    ArrayList<String> brands;
    int size;

    protected BrandMasterRequest(Parcel in) {
        brands = in.createStringArrayList();
        size=in.readInt();
    }

    public BrandMasterRequest(ArrayList<String> brands, int size) {
        this.brands = brands;
        this.size = size;
    }

    public BrandMasterRequest(ArrayList<String> brands) {
        this.brands = brands;
        // The single-argument form defaults size to 4.
        this.size = 4;
    }

    public static final Creator<BrandMasterRequest> CREATOR = new Creator<BrandMasterRequest>() {
        @Override
        public BrandMasterRequest createFromParcel(Parcel in) {
            return new BrandMasterRequest(in);
        }

        @Override
        public BrandMasterRequest[] newArray(int size) {
            return new BrandMasterRequest[size];
        }
    };

    public ArrayList<String> getBrands() {
        return brands;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(brands);
        parcel.writeInt(size);
    }
}
