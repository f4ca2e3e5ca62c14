/*
 * Holds a search point as latitude and longitude and parcels them as two doubles.
 */
package com.zenroro.b2b.model.storelocator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The point the stores were searched around.
 */
public class CurrentLocation implements Parcelable {

    private double latitude;
    private double longitude;

    /**
     * Latitude is read first, matching writeToParcel; reversing either side would swap the
     * coordinates with no error, since both are doubles.
     */
    protected CurrentLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Instances come only from a parcel here, as no other constructor is declared.
     */
    public static final Creator<CurrentLocation> CREATOR = new Creator<CurrentLocation>() {
        @Override
        public CurrentLocation createFromParcel(Parcel in) {
            return new CurrentLocation(in);
        }

        @Override
        public CurrentLocation[] newArray(int size) {
            return new CurrentLocation[size];
        }
    };
}
