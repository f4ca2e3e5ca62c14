/*
 * Wraps the size chart so it can cross a Parcel as one nested parcelable.
 */
package com.zenroro.b2b.model.fitguide;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data of the size chart call: the chart.
 */
public class Data implements Parcelable {

    private FitGuide sizeChart;

    protected Data(Parcel in) {
        // FitGuide's class loader lets the Parcel find its CREATOR; a null chart comes back as
        // null.
        sizeChart = in.readParcelable(FitGuide.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(sizeChart, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors inside, so no flags.
        return 0;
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

    public FitGuide getSizeChart() {
        return sizeChart;
    }
}
