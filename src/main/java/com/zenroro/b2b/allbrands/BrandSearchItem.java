/*
 * Holds a parent brand name with its legal brand names, passed between components as a Parcelable
 * and sorted by parent name.
 */
package com.zenroro.b2b.allbrands;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BrandSearchItem implements Parcelable, Comparable<BrandSearchItem> {
    String parentBrand;
    ArrayList<String> legalBrands;

    /**
     * Fields are read in the same order writeToParcel writes them, the string first and then the
     * list; changing one order without the other misreads the parcel.
     */
    protected BrandSearchItem(Parcel in) {
        parentBrand = in.readString();
        legalBrands = in.createStringArrayList();
    }

    public static final Creator<BrandSearchItem> CREATOR = new Creator<BrandSearchItem>() {
        @Override
        public BrandSearchItem createFromParcel(Parcel in) {
            return new BrandSearchItem(in);
        }

        @Override
        public BrandSearchItem[] newArray(int size) {
            return new BrandSearchItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(parentBrand);
        parcel.writeStringList(legalBrands);
    }

    public String getParentBrand() {
        return parentBrand;
    }

    public ArrayList<String> getLegalBrands() {
        return legalBrands;
    }

    @Override
    public int compareTo(BrandSearchItem brandSearchItem) {
        // The comparison ignores case, so Nike and nike compare as equal; a null parentBrand on
        // either side throws NullPointerException.
        return this.parentBrand.compareToIgnoreCase(brandSearchItem.getParentBrand());
    }
}
