/*
 * Holds a screen's loading state and error type as a Parcelable so they can be saved and restored
 * with the screen. writeToParcel and the Parcel constructor both use the order state then
 * errorType. Any new field must go in the same place in both, or later values are read into the
 * wrong fields.
 */
package com.zenroro.b2b.core.views.state;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a loading screen shows (1 loading, 2 error, 3 content) and, for an error, its type, so a
 * re-created screen can show the same.
 */
public class LoadingViewState implements Parcelable {

    private int state;
    private int errorType;

    /**
     * errorType starts at 0 here; call setErrorType when the state is an error.
     */
    public LoadingViewState(int state) {
        this.state = state;
    }

    protected LoadingViewState(Parcel in) {
        state = in.readInt();
        errorType = in.readInt();
    }

    public static final Creator<LoadingViewState> CREATOR = new Creator<LoadingViewState>() {
        @Override
        public LoadingViewState createFromParcel(Parcel in) {
            return new LoadingViewState(in);
        }

        @Override
        public LoadingViewState[] newArray(int size) {
            return new LoadingViewState[size];
        }
    };

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
        dest.writeInt(errorType);
    }
}
