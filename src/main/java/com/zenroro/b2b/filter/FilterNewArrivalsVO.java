/*
 * Holds the state of a filter section with two toggles, new arrivals and on sale: three int
 * visibility values, a selected flag for each toggle and a count string for each. Parcel
 * round-tripping depends on writeTo and the Parcel constructor keeping the same field order.
 * CREATOR and createTo both rebuild instances through that constructor.
 */
package com.zenroro.b2b.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.listing.styles.FilterSubCategoryBase;

public class FilterNewArrivalsVO extends FilterSubCategoryBase {

    /**
     * Both CREATOR methods delegate to the protected Parcel constructor, just as createTo does.
     */
    public static final Parcelable.Creator<FilterNewArrivalsVO> CREATOR = new Parcelable.Creator<FilterNewArrivalsVO>() {
        @Override
        public FilterNewArrivalsVO createFromParcel(Parcel source) {
            return new FilterNewArrivalsVO(source);
        }

        @Override
        public FilterNewArrivalsVO[] newArray(int size) {
            return new FilterNewArrivalsVO[size];
        }
    };
    int containerVisibility;
    int newArrivalVisibility;
    int onSaleVisibility;
    boolean isNewArrivalSelected;
    boolean isOnSaleSelected;
    String newArrivalCount;
    String onSaleCount;

    /**
     * Fields are read in exactly the order writeTo writes them: three ints, two bytes, then two
     * strings. Moving any one read shifts every later field onto the wrong bytes.
     */
    protected FilterNewArrivalsVO(Parcel in) {
        containerVisibility = in.readInt();
        newArrivalVisibility = in.readInt();
        onSaleVisibility = in.readInt();
        // Each boolean travels as one byte, and any nonzero byte reads back as true. For example,
        // writeTo stores true as 1, which comes back as true.
        isNewArrivalSelected = in.readByte() != 0;
        isOnSaleSelected = in.readByte() != 0;
        // A null count written with writeString comes back as null, so these fields can be null
        // after unparcelling.
        newArrivalCount = in.readString();
        onSaleCount = in.readString();
    }

    public FilterNewArrivalsVO() {
        super();
    }


    @Override
    public int getType() {
        // Returns the fixed code 2 whatever the field values are.
        return 2;
    }

    @Override
    public String getSearchableValue() {
        // The result is the same empty string for every instance, whatever its selections or
        // counts.
        return "";
    }

    public static FilterSubCategoryBase createTo(final Parcel in) {
        return new FilterNewArrivalsVO(in);
    }

    public int getNewArrivalVisibility() {
        return newArrivalVisibility;
    }

    public void setNewArrivalVisibility(final int newArrivalVisibility) {
        this.newArrivalVisibility = newArrivalVisibility;
    }

    public int getOnSaleVisibility() {
        return onSaleVisibility;
    }

    public void setOnSaleVisibility(final int onSaleVisibility) {
        this.onSaleVisibility = onSaleVisibility;
    }

    public int getContainerVisibility() {
        return containerVisibility;
    }

    public void setContainerVisibility(final int containerVisibility) {
        this.containerVisibility = containerVisibility;
    }

    public boolean isNewArrivalSelected() {
        return isNewArrivalSelected;
    }

    public void setNewArrivalSelected(final boolean newArrivalSelected) {
        isNewArrivalSelected = newArrivalSelected;
    }

    public boolean isOnSaleSelected() {
        return isOnSaleSelected;
    }

    public void setOnSaleSelected(final boolean onSaleSelected) {
        isOnSaleSelected = onSaleSelected;
    }

    public String getNewArrivalCount() {
        return newArrivalCount;
    }

    public void setNewArrivalCount(final String newArrivalCount) {
        this.newArrivalCount = newArrivalCount;
    }

    public String getOnSaleCount() {
        return onSaleCount;
    }

    public void setOnSaleCount(final String onSaleCount) {
        this.onSaleCount = onSaleCount;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeTo(final Parcel dest) {
        dest.writeInt(containerVisibility);
        dest.writeInt(newArrivalVisibility);
        dest.writeInt(onSaleVisibility);
        dest.writeByte((byte) (isNewArrivalSelected ? 1 : 0));
        dest.writeByte((byte) (isOnSaleSelected ? 1 : 0));
        dest.writeString(newArrivalCount);
        dest.writeString(onSaleCount);
    }
}
