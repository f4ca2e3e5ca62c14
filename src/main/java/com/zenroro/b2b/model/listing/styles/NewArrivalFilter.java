/*
 * Parcelable holder of a count and a selected flag for a new-arrival filter option; the count has
 * no setter, while setSelected lets the selection change.
 */
package com.zenroro.b2b.model.listing.styles;

import android.os.Parcel;
import android.os.Parcelable;

public class NewArrivalFilter implements Parcelable {
    int count;
    boolean isSelected;

    protected NewArrivalFilter(Parcel in) {
        count = in.readInt();
        // The flag travels as one byte, 1 for true and 0 for false, matching writeToParcel; any
        // nonzero byte reads back as true.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<NewArrivalFilter> CREATOR = new Creator<NewArrivalFilter>() {
        @Override
        public NewArrivalFilter createFromParcel(Parcel in) {
            return new NewArrivalFilter(in);
        }

        @Override
        public NewArrivalFilter[] newArray(int size) {
            return new NewArrivalFilter[size];
        }
    };

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getCount() {
        return count;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
