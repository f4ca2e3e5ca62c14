/*
 * Holds one brand's details and lets them be sorted by name and passed through a Parcel.
 * writeToParcel writes every field in a fixed order and the Parcel constructor reads them back in
 * that same order, so both must change together when a field is added.
 */
package com.zenroro.b2b.allbrands;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BrandDetails implements Comparable<BrandDetails>, Parcelable {
    private String brandId;

    private String story;

    private Images images;

    private String brandName;

    private boolean featuredBrand;

    private List<String> legalBrandName = new ArrayList<String>();

    private String collectionId;

    private String productListingUrl;

    private String url;

    private String brandType;

    private String parentBrand;

    protected BrandDetails(Parcel in) {
        brandId = in.readString();
        story = in.readString();
        // The class loader of Images is passed so the nested Parcelable can be rebuilt.
        images = in.readParcelable(Images.class.getClassLoader());
        brandName = in.readString();
        // The boolean travels as a byte: 1 for true, 0 for false, and any nonzero byte reads back
        // as true.
        featuredBrand = in.readByte() != 0;
        legalBrandName = in.createStringArrayList();
        collectionId = in.readString();
        productListingUrl = in.readString();
        url = in.readString();
        brandType = in.readString();
        parentBrand = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandId);
        dest.writeString(story);
        dest.writeParcelable(images, flags);
        dest.writeString(brandName);
        dest.writeByte((byte) (featuredBrand ? 1 : 0));
        dest.writeStringList(legalBrandName);
        dest.writeString(collectionId);
        dest.writeString(productListingUrl);
        dest.writeString(url);
        dest.writeString(brandType);
        dest.writeString(parentBrand);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static final Creator<BrandDetails> CREATOR = new Creator<BrandDetails>() {
        @Override
        public BrandDetails createFromParcel(Parcel in) {
            return new BrandDetails(in);
        }

        @Override
        public BrandDetails[] newArray(int size) {
            return new BrandDetails[size];
        }
    };

    public Images getImages() {
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getProductListingUrl() {
        return productListingUrl;
    }

    @Override
    public int compareTo(BrandDetails another) {
        // Plain String comparison, so ordering is case-sensitive: "Zara" sorts before "apple"
        // because uppercase letters have lower character codes.
        return this.brandName.compareTo(another.brandName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
