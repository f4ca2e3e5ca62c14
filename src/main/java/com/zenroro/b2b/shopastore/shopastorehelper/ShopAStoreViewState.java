/*
 * Holds the store search choices, brand name, legal brand names and pin code, and carries them
 * across saves as a Parcelable. writeToParcel and the Parcel constructor must use the same field
 * order, brand, pin, legal names, or restored values land in the wrong fields. The public
 * constructor sets only the pin code. Brand has a setter, while the legal names list has only a
 * getter.
 */
package com.zenroro.b2b.shopastore.shopastorehelper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShopAStoreViewState implements Parcelable {

    String brandName;
    String pinCode;
    ArrayList<String> legalBrandName;

    public ShopAStoreViewState(String pinCode) {
        this.pinCode = pinCode;
    }

    /**
     * Reads in exactly the order writeToParcel writes. A null list written by writeStringList
     * comes back null from createStringArrayList.
     */
    protected ShopAStoreViewState(Parcel in) {
        brandName = in.readString();
        pinCode = in.readString();
        legalBrandName = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandName);
        dest.writeString(pinCode);
        dest.writeStringList(legalBrandName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<ShopAStoreViewState> CREATOR = new Creator<ShopAStoreViewState>() {
        @Override
        public ShopAStoreViewState createFromParcel(Parcel in) {
            return new ShopAStoreViewState(in);
        }

        @Override
        public ShopAStoreViewState[] newArray(int size) {
            return new ShopAStoreViewState[size];
        }
    };

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    /**
     * Returns the list itself, so a caller that changes it changes this state. It stays null
     * unless read from a parcel that held a list.
     */
    public ArrayList<String> getLegalBrandName() {
        return legalBrandName;
    }
}
