/*
 * Holds one brand's loyalty record: brand name, loyalty value, total and earned points, tier, an
 * int border color and a logo URL. The record is filled through setters and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the seven fields in
 * one fixed order. Parcel stores no field names, so the two must change together, or every later
 * read takes the wrong bytes.
 */
package com.zenroro.b2b.myloyalty.business;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandsLoyaltyItem implements Parcelable{
    private String brand;
    private double loyaltyValue;
    private double totalPoints;
    private String loyaltyTier;
    private int borderColor;
    private double earnedPoints;
    private String logoURL;

    /**
     * Strings start null and numbers zero until the setters run.
     */
    public BrandsLoyaltyItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: brand, loyalty value, total
     * points, tier, border color, earned points, logo URL.
     */
    protected BrandsLoyaltyItem(Parcel in) {
        brand = in.readString();
        loyaltyValue = in.readDouble();
        totalPoints = in.readDouble();
        loyaltyTier = in.readString();
        borderColor = in.readInt();
        earnedPoints = in.readDouble();
        logoURL = in.readString();
    }

    /**
     * The Android framework uses this to rebuild single instances, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<BrandsLoyaltyItem> CREATOR = new Creator<BrandsLoyaltyItem>() {
        @Override
        public BrandsLoyaltyItem createFromParcel(Parcel in) {
            return new BrandsLoyaltyItem(in);
        }

        @Override
        public BrandsLoyaltyItem[] newArray(int size) {
            return new BrandsLoyaltyItem[size];
        }
    };

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setLoyaltyValue(double loyaltyValue) {
        this.loyaltyValue = loyaltyValue;
    }

    public void setTotalPoints(double totalPoints) {
        this.totalPoints = totalPoints;
    }

    public void setLoyaltyTier(String loyaltyTier) {
        this.loyaltyTier = loyaltyTier;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setEarnedPoints(double earnedPoints) {
        this.earnedPoints = earnedPoints;
    }

    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }

    public double getLoyaltyValue() {
        return loyaltyValue;
    }

    public double getTotalPoints() {
        return totalPoints;
    }

    public String getLoyaltyTier() {
        return loyaltyTier;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public double getEarnedPoints() {
        return earnedPoints;
    }

    public String getLogoURL() {
        return logoURL;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brand);
        dest.writeDouble(loyaltyValue);
        dest.writeDouble(totalPoints);
        dest.writeString(loyaltyTier);
        dest.writeInt(borderColor);
        dest.writeDouble(earnedPoints);
        dest.writeString(logoURL);
    }
}
