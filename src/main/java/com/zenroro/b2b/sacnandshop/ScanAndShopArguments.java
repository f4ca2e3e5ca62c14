/*
 * Carries the titles and two flags for a scan-and-shop screen between Android components as a
 * Parcelable. The constructor fills the fields and writeToParcel flattens them. The Parcel
 * constructor, reached through CREATOR, rebuilds them and must read the fields in exactly the
 * order writeToParcel writes them.
 */
package com.zenroro.b2b.sacnandshop;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanAndShopArguments implements Parcelable {

    private String tittle;
    private String scanTitle;
    private String manualEntryTitle;
    /**
     * Booleans travel through the parcel as one byte each, 1 for true and 0 for false.
     */
    private boolean sproxilEnable;
    private boolean helpIconDisable;

    public ScanAndShopArguments(String tittle, String scanTitle, String manualEntryTitle,
                                boolean sproxilEnable, boolean helpIconDisable) {
        this.tittle = tittle;
        this.scanTitle = scanTitle;
        this.manualEntryTitle = manualEntryTitle;
        this.sproxilEnable = sproxilEnable;
        this.helpIconDisable = helpIconDisable;
    }

    /**
     * Reads the three strings and then the two flag bytes, mirroring writeToParcel; reordering one
     * side without the other would shift every later field.
     */
    public ScanAndShopArguments(Parcel in) {
        tittle = in.readString();
        scanTitle = in.readString();
        manualEntryTitle = in.readString();
        // Any byte other than 1 reads back as false.
        sproxilEnable = in.readByte() == 1;
        helpIconDisable = in.readByte() == 1;
    }

    public static final Creator<ScanAndShopArguments> CREATOR = new Creator<ScanAndShopArguments>() {
        @Override
        public ScanAndShopArguments createFromParcel(Parcel in) {
            return new ScanAndShopArguments(in);
        }

        @Override
        public ScanAndShopArguments[] newArray(int size) {
            return new ScanAndShopArguments[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the fields are only strings and booleans, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tittle);
        parcel.writeString(scanTitle);
        parcel.writeString(manualEntryTitle);
        parcel.writeByte((byte) (sproxilEnable ? 1 : 0));
        parcel.writeByte((byte) (helpIconDisable ? 1 : 0));
    }

    public String getTittle() {
        return tittle;
    }

    public String getScanTitle() {
        return scanTitle;
    }

    public String getManualEntryTitle() {
        return manualEntryTitle;
    }

    public boolean isSproxilEnable() {
        return sproxilEnable;
    }

    public boolean isHelpIconDisable() {
        return helpIconDisable;
    }
}
