/*
 * Carries loyalty programme rules as a Parcelable: expiry criteria, points conversion, burn cap
 * and tier downgrade criteria as strings, plus a list of TierLoyalty entries. The only constructor
 * reads from a Parcel, so instances are built through CREATOR.
 */
package com.zenroro.b2b.myloyalty.business;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Data implements Parcelable {
    private String expiry_criteria;
    private String points_conversion;
    private String burn_cap;
    private String tier_downgrade_criteria;
    private ArrayList<TierLoyalty> tiers;

    /**
     * The read order mirrors writeToParcel. The tier list is rebuilt entry by entry with
     * TierLoyalty.CREATOR, and createTypedArrayList returns null if a null list was written.
     */
    protected Data(Parcel in) {
        expiry_criteria = in.readString();
        points_conversion = in.readString();
        burn_cap = in.readString();
        tier_downgrade_criteria = in.readString();
        tiers = in.createTypedArrayList(TierLoyalty.CREATOR);
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    public ArrayList<TierLoyalty> getTiers() {
        return tiers;
    }

    public String getBurnCap() {
        return burn_cap;
    }

    public String getExpiryCriteria() {
        return expiry_criteria;
    }

    public String getPointsConversion() {
        return points_conversion;
    }

    public String getTierDowngradeCriteria() {
        return tier_downgrade_criteria;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(expiry_criteria);
        dest.writeString(points_conversion);
        dest.writeString(burn_cap);
        dest.writeString(tier_downgrade_criteria);
        // writeTypedList writes a count, then each TierLoyalty's own writeToParcel output, which
        // is the layout createTypedArrayList expects.
        dest.writeTypedList(tiers);
    }
}
