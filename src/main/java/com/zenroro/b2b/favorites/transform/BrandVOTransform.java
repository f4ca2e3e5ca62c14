/*
 * Favourite brand value holding a brand id, image and link. It reports type "BRAND" and view type
 * 1, and can be written to and rebuilt from a Parcel.
 */
package com.zenroro.b2b.favorites.transform;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandVOTransform implements IFavourites, Parcelable {

    private String brandID;
    private String brandImage;
    private String url;

    /**
     * Reads the three strings in the order writeToParcel writes them. Changing one order without
     * the other swaps the fields.
     */
    protected BrandVOTransform(Parcel in) {
        brandID = in.readString();
        brandImage = in.readString();
        url = in.readString();
    }

    /**
     * Parcel readers such as createTypedArrayList use this to rebuild brands.
     */
    public static final Creator<BrandVOTransform> CREATOR = new Creator<BrandVOTransform>() {
        @Override
        public BrandVOTransform createFromParcel(Parcel in) {
            return new BrandVOTransform(in);
        }

        @Override
        public BrandVOTransform[] newArray(int size) {
            return new BrandVOTransform[size];
        }
    };

    public BrandVOTransform() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and reads back as null.
        dest.writeString(brandID);
        dest.writeString(brandImage);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

    @Override
    public String getID() {
        // The brand id serves as the favourite id through IFavourites.
        return brandID;
    }

    @Override
    public void setId(String id) {
        this.brandID = id;
    }

    @Override
    public String getFavouriteType() {
        return "BRAND";
    }

    @Override
    public int getViewType() {
        // View type 1 sets brands apart from products (0) and stories (2).
        return 1;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
