/*
 * Carries a single selected index, 0 by default, through a Parcel. writeToParcel writes it as one
 * int and the Parcel constructor reads it back, so any added field must be written and read in the
 * same order.
 */
package com.zenroro.b2b.sacnandshop;

import android.os.Parcel;
import android.os.Parcelable;

public class IndexedViewState implements Parcelable {

    public int selectedIndex = 0;

    public IndexedViewState(Parcel in) {
        this.selectedIndex = in.readInt();
    }

    public IndexedViewState() {

    }
    public static final Creator<IndexedViewState> CREATOR = new Creator<IndexedViewState>() {
        @Override
        public IndexedViewState createFromParcel(Parcel in) {
            return new IndexedViewState(in);
        }

        @Override
        public IndexedViewState[] newArray(int size) {
            return new IndexedViewState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.selectedIndex);
    }
}
