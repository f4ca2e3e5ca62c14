/*
 * Wraps a Boolean status and a Data payload as an Android Parcelable, so the whole response can be
 * handed between components. The Parcel constructor reads status then data, mirroring
 * writeToParcel, and CREATOR lets the framework rebuild instances.
 */
package com.zenroro.b2b.model.fitguide;

import android.os.Parcel;
import android.os.Parcelable;

public class FitGuideResponse implements Parcelable {
    private Boolean status;
    private Data data;

    protected FitGuideResponse(Parcel in) {
        // readValue and writeValue keep a null status distinct from false, which a primitive
        // boolean read could not do.
        status = (Boolean) in.readValue(Boolean.class.getClassLoader());
        data = in.readParcelable(Data.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeParcelable(data, flags);
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FitGuideResponse> CREATOR = new Creator<FitGuideResponse>() {
        @Override
        public FitGuideResponse createFromParcel(Parcel in) {
            return new FitGuideResponse(in);
        }

        @Override
        public FitGuideResponse[] newArray(int size) {
            return new FitGuideResponse[size];
        }
    };
}
