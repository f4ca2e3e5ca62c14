/*
 * Describes one loyalty tier as a Parcelable, keeping its criteria, earn rule, type name and
 * colour all as strings. The constructor is private, so code outside this class gets instances
 * through CREATOR, as Data does when it rebuilds its tier list.
 */
package com.zenroro.b2b.myloyalty.business;

import android.os.Parcel;
import android.os.Parcelable;

public class TierLoyalty implements Parcelable {
    private String criteria;
    private String earn;
    private String type;
    private String color;

    /**
     * Reads the four strings in the order writeToParcel writes them: criteria, earn, type, color.
     */
    private TierLoyalty(Parcel in) {
        criteria = in.readString();
        earn = in.readString();
        type = in.readString();
        color = in.readString();
    }

    public static final Creator<TierLoyalty> CREATOR = new Creator<TierLoyalty>() {
        @Override
        public TierLoyalty createFromParcel(Parcel in) {
            return new TierLoyalty(in);
        }

        @Override
        public TierLoyalty[] newArray(int size) {
            return new TierLoyalty[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getColor() {
        return color;
    }

    public String getCriteria() {
        return criteria;
    }

    public String getEarn() {
        return earn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(criteria);
        dest.writeString(earn);
        dest.writeString(type);
        // Any change to this order must be made in the private constructor too.
        dest.writeString(color);
    }
}
