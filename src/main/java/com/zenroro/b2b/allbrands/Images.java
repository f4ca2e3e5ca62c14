/*
 * Parcelable wrapper for a brand's logo url, written and read as one string.
 */
package com.zenroro.b2b.allbrands;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A brand's images: its logo url.
 */
public class Images implements Parcelable {

    private String logo;

    /**
     * Reads the single string writeToParcel wrote; a new field has to be read here and written
     * there in the same order.
     */
    protected Images(Parcel in) {
        logo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the Parcelable machinery to rebuild Images, including inside typed lists.
     */
    public static final Creator<Images> CREATOR = new Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };
}
