/*
 * Parcelable pair of a parent brand name and a brand-journey flag. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them.
 */
package com.zenroro.b2b.model.request;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandJourneyDetails implements Parcelable {

    private String parentBrand;
    private boolean isBrandJourney;

    /**
     * Reads the string first, then the flag as a byte where any non-zero value means true. This
     * mirrors the write order below, and swapping either side would misread the parcel.
     */
    public BrandJourneyDetails(Parcel in) {
        this.parentBrand = in.readString();
        this.isBrandJourney = in.readByte() != 0;
    }

    public BrandJourneyDetails(String parentBrand, boolean isBrandJourney) {
        this.parentBrand = parentBrand;
        this.isBrandJourney = isBrandJourney;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.parentBrand);
        // The boolean is stored as a byte, 1 for true and 0 for false, which the Parcel
        // constructor turns back into a boolean.
        parcel.writeByte((byte) (this.isBrandJourney ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BrandJourneyDetails> CREATOR = new Creator<BrandJourneyDetails>() {
        @Override
        public BrandJourneyDetails createFromParcel(Parcel in) {
            return new BrandJourneyDetails(in);
        }

        @Override
        public BrandJourneyDetails[] newArray(int size) {
            return new BrandJourneyDetails[size];
        }
    };
}
