/*
 * Request carrying a pincode and optionally a radius and a distance unit, parcelled in that field
 * order. The one-argument constructor leaves radius at 0 and distanceUnit null, and those defaults
 * are still written to and read back from the parcel.
 */
package com.zenroro.b2b.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

public class PinCodeRequest implements Parcelable {
    String pincode;

    /**
     * radius is a primitive, so it cannot hold null. It is 0 whenever the one-argument constructor
     * was used.
     */
    @Nullable
    int radius;
    @Nullable
    String distanceUnit;

    public PinCodeRequest(String pincode, int radius, String distanceUnit) {
        this.pincode = pincode;
        this.radius = radius;
        this.distanceUnit = distanceUnit;
    }

    public PinCodeRequest(String pincode) {
        this.pincode = pincode;
    }

    protected PinCodeRequest(Parcel in) {
        pincode = in.readString();
        radius = in.readInt();
        distanceUnit = in.readString();
    }

    public String getPincode() {
        return pincode;
    }
    @Nullable
    public int getRadius() {
        return radius;
    }
    @Nullable
    public String getDistanceUnit() {
        return distanceUnit;
    }

    public static final Creator<PinCodeRequest> CREATOR = new Creator<PinCodeRequest>() {
        @Override
        public PinCodeRequest createFromParcel(Parcel in) {
            return new PinCodeRequest(in);
        }

        @Override
        public PinCodeRequest[] newArray(int size) {
            return new PinCodeRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pincode);
        dest.writeInt(radius);
        dest.writeString(distanceUnit);
    }
}
