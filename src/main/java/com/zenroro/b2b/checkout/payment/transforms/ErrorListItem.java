/*
 * A list row that reports its view type from a settable int and holds a message string; only the
 * type is written to and read from a parcel.
 */
package com.zenroro.b2b.checkout.payment.transforms;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.core.mvp.view.IViewType;

public class ErrorListItem implements Parcelable, IViewType {

    public static final Parcelable.Creator<ErrorListItem> CREATOR = new Parcelable.Creator<ErrorListItem>() {
        @Override
        public ErrorListItem createFromParcel(Parcel source) {
            return new ErrorListItem(source);
        }

        @Override
        public ErrorListItem[] newArray(int size) {
            return new ErrorListItem[size];
        }
    };
    int type;
    /**
     * Not parcelled, so a copy rebuilt from a parcel has a null message until it is set again.
     */
    private String message;

    public ErrorListItem() {
    }

    protected ErrorListItem(Parcel in) {
        // Reads only the type, matching writeToParcel.
        this.type = in.readInt();
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getViewType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
