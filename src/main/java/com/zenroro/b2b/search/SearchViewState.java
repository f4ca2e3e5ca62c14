/*
 * Parcelable holder for the search text, so that SearchView can save it and restore it when the
 * view is recreated.
 */
package com.zenroro.b2b.search;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchViewState implements Parcelable {

    String searchQuery;

    public SearchViewState() {
    }

    /**
     * Reads the single string that writeToParcel writes; it may be null.
     */
    protected SearchViewState(Parcel in) {
        searchQuery = in.readString();
    }

    public static final Creator<SearchViewState> CREATOR = new Creator<SearchViewState>() {
        @Override
        public SearchViewState createFromParcel(Parcel in) {
            return new SearchViewState(in);
        }

        @Override
        public SearchViewState[] newArray(int size) {
            return new SearchViewState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(searchQuery);
    }
}
