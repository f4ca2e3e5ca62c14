/*
 * Carries whether an item can be exchanged and the size variants offered, and can travel in an
 * Android Parcel. The Parcel constructor reads the fields in the same order that writeToParcel
 * writes them, because a Parcel is read back strictly in sequence.
 */
package com.zenroro.b2b.model.orders.newdetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.style.Sku;

import java.util.ArrayList;

public class ExchangeDetails implements Parcelable {
    private boolean isExchangable;
    private ArrayList<Sku> skus;

    protected ExchangeDetails(Parcel in) {
        // The boolean travels as a single byte, 1 or 0, and any non-zero byte reads back as true.
        isExchangable = in.readByte() != 0;
        skus = in.createTypedArrayList(Sku.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isExchangable ? 1 : 0));
        dest.writeTypedList(skus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExchangeDetails> CREATOR = new Creator<ExchangeDetails>() {
        @Override
        public ExchangeDetails createFromParcel(Parcel in) {
            return new ExchangeDetails(in);
        }

        @Override
        public ExchangeDetails[] newArray(int size) {
            return new ExchangeDetails[size];
        }
    };

    public ArrayList<Sku> getSkus() {
        return skus;
    }

    public boolean isExchangable() {
        return isExchangable;
    }

    /**
     * This field is not written to the parcel, so it comes back null after a parcel round trip.
     */
    private String sizeChartId;

    public String getSizeChartId() {
        return sizeChartId;
    }
}
