/*
 * Carries one filter change as a Parcelable event. Each public constructor fills a different
 * subset of fields: a category with a toggled FilterItem and its on/off status, a category with a
 * PromotionFilter request and status, or just the new-arrival and on-sale flags. Fields a
 * constructor does not set stay null or false. The Parcel constructor reads all six fields back in
 * the order writeToParcel writes them.
 */
package com.zenroro.b2b.model.listing.styles;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.request.PromotionFilter;

public class FilterUpdateEvent implements Parcelable {
    boolean status;
    FilterCategory mainFilter;
    FilterItem subFilter;
    PromotionFilter promotionFilterReqiest;
    boolean newArrival;
    boolean onSale;

    /**
     * Leaves promotionFilterReqiest null and both flag fields false.
     */
    public FilterUpdateEvent(FilterCategory mainFilter, FilterItem subFilter, boolean status) {
        this.mainFilter = mainFilter;
        this.subFilter = subFilter;
        this.status = status;
    }

    /**
     * Leaves subFilter null and both flag fields false.
     */
    public FilterUpdateEvent(FilterCategory mainFilter, PromotionFilter promotionFilterReqiest, boolean status) {
        this.mainFilter = mainFilter;
        this.status = status;
        this.promotionFilterReqiest = promotionFilterReqiest;
    }

    /**
     * Leaves mainFilter, subFilter and the promotion request null, and status false.
     */
    public FilterUpdateEvent(boolean newArrival, boolean onSale) {
        this.newArrival = newArrival;
        this.onSale = onSale;
    }

    /**
     * Reads the three objects then the three flags, in the same order writeToParcel writes them;
     * each object comes back null when it was written as null.
     */
    protected FilterUpdateEvent(Parcel in) {
        mainFilter = in.readParcelable(FilterCategory.class.getClassLoader());
        subFilter = in.readParcelable(FilterItem.class.getClassLoader());
        promotionFilterReqiest = in.readParcelable(PromotionFilter.class.getClassLoader());
        // Booleans travel as one byte each, 1 for true and 0 for false, and any non-zero byte
        // reads as true.
        status = in.readByte() != 0;
        newArrival = in.readByte() != 0;
        onSale = in.readByte() != 0;
    }

    public boolean isNewArrival() {
        return newArrival;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public FilterCategory getMainFilter() {
        return mainFilter;
    }

    public FilterItem getSubFilter() {
        return subFilter;
    }

    public PromotionFilter getPromotionFilterReqiest() {
        return promotionFilterReqiest;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mainFilter, flags);
        dest.writeParcelable(subFilter, flags);
        dest.writeParcelable(promotionFilterReqiest, flags);
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeByte((byte) (newArrival ? 1 : 0));
        dest.writeByte((byte) (onSale ? 1 : 0));
    }

    public static final Creator<FilterUpdateEvent> CREATOR = new Creator<FilterUpdateEvent>() {
        @Override
        public FilterUpdateEvent createFromParcel(Parcel in) {
            return new FilterUpdateEvent(in);
        }

        @Override
        public FilterUpdateEvent[] newArray(int size) {
            return new FilterUpdateEvent[size];
        }
    };
}
