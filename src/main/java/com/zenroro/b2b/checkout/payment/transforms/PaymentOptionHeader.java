/*
 * A header row for the payment list, carrying a type code and a title; the type doubles as the
 * view type, and both fields are parcelled, type first, then title.
 */
package com.zenroro.b2b.checkout.payment.transforms;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.core.mvp.view.IViewType;

public class PaymentOptionHeader implements Parcelable, IViewType {

    public static final Parcelable.Creator<PaymentOptionHeader> CREATOR = new Parcelable.Creator<PaymentOptionHeader>() {
        @Override
        public PaymentOptionHeader createFromParcel(Parcel source) {
            return new PaymentOptionHeader(source);
        }

        @Override
        public PaymentOptionHeader[] newArray(int size) {
            return new PaymentOptionHeader[size];
        }
    };
    int type;
    String title;

    public PaymentOptionHeader() {
    }

    /**
     * Reads type before title to match writeToParcel; changing one order without the other swaps
     * the data.
     */
    protected PaymentOptionHeader(Parcel in) {
        this.type = in.readInt();
        this.title = in.readString();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
        dest.writeString(this.title);
    }
}
