/*
 * Carries what the product screen needs to load a product — style ID, SKU ID, an optional preview
 * image and an info-only flag — across an intent as a Parcelable. The has* checks treat both null
 * and empty strings as absent.
 */
package com.zenroro.b2b.pdp;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductArguments implements Parcelable {

    /**
     * Recreates instances through the Parcel constructor when the intent extra is read.
     */
    public static Parcelable.Creator<ProductArguments> CREATOR = new Parcelable.Creator<ProductArguments>() {
        @Override
        public ProductArguments createFromParcel(Parcel source) {
            return new ProductArguments(source);
        }

        @Override
        public ProductArguments[] newArray(int size) {
            return new ProductArguments[size];
        }
    };
    private String styleID;
    private String skuID;
    private boolean onlyInfo;
    /**
     * Defaults to "" so the three-argument constructor yields hasImage() false; the four-argument
     * one may still store null.
     */
    private String image = "";

    public ProductArguments(String styleID, String skuID, String image, boolean onlyInfo) {
        this.styleID = styleID;
        this.skuID = skuID;
        this.onlyInfo = onlyInfo;
        this.image = image;
    }

    public ProductArguments(String styleID, String skuID, boolean onlyInfo) {
        this.styleID = styleID;
        this.skuID = skuID;
        this.onlyInfo = onlyInfo;
    }

    public String getStyleID() {
        return styleID;
    }

    public String getSkuID() {
        return skuID;
    }

    public void setOnlyInfo(boolean onlyInfo) {
        this.onlyInfo = onlyInfo;
    }

    public void setStyleID(String styleID) {
        this.styleID = styleID;
    }

    public void setSkuID(String skuID) {
        this.skuID = skuID;
    }

    public boolean isOnlyInfo() {
        return onlyInfo;
    }

    public boolean hasStyleID() {
        return styleID != null && !styleID.isEmpty();
    }

    public boolean hasSKU() {
        return skuID != null && !skuID.isEmpty();
    }

    public boolean hasImage() {
        return image != null && !image.isEmpty();
    }

    public String getImage() {
        return image;
    }

    public ProductArguments(Parcel parcel) {
        // Reads fields in the exact order writeToParcel writes them: style ID, SKU ID, image, then
        // the flag as 1 for true, any other int for false.
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.styleID);
        dest.writeString(this.skuID);
        dest.writeString(this.image);
        dest.writeInt(this.onlyInfo ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
