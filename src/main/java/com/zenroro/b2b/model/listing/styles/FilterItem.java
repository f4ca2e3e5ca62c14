/*
 * Holds one filter value with its display name, result count and selection, and crosses a Parcel:
 * writeTo writes the fields in a fixed order, the Parcel constructor reads them back in that
 * order, and CREATOR first drops the leading type tag. getSearchableValue is what LocalSearch
 * matches a query against.
 */
package com.zenroro.b2b.model.listing.styles;

import android.os.Parcel;

import java.util.List;

/**
 * One value of a filter category: a name, a colour, an occasion with its sub-occasions, or a
 * price range from min to max.
 */
public class FilterItem extends FilterSubCategoryBase {

    String value;
    String displayName;
    int count;
    boolean isSelected;
    int min;
    int max;
    String colorCode;
    List<String> subOccasions;

    public FilterItem() {
    }

    /**
     * Reads what writeTo writes, in the same order.
     */
    protected FilterItem(Parcel in) {
        value = in.readString();
        displayName = in.readString();
        count = in.readInt();
        // The boolean crosses as one byte: 1 for true, 0 for false.
        isSelected = in.readByte() != 0;
        min = in.readInt();
        max = in.readInt();
        colorCode = in.readString();
        // A null list written by writeStringList comes back as null, not as an empty list.
        subOccasions = in.createStringArrayList();
    }

    /**
     * For code that has already read the type tag: it builds the item from the rest of the parcel.
     */
    static FilterSubCategoryBase createTo(Parcel in) {
        return new FilterItem(in);
    }

    @Override
    public void writeTo(Parcel dest) {
        dest.writeString(value);
        dest.writeString(displayName);
        dest.writeInt(count);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(min);
        dest.writeInt(max);
        dest.writeString(colorCode);
        dest.writeStringList(subOccasions);
    }

    /**
     * Reads the type tag that writeToParcel puts first, like the base CREATOR.
     */
    public static final Creator<FilterItem> CREATOR = new Creator<FilterItem>() {
        @Override
        public FilterItem createFromParcel(Parcel in) {
            in.readInt();
            return new FilterItem(in);
        }

        @Override
        public FilterItem[] newArray(int size) {
            return new FilterItem[size];
        }
    };

    @Override
    public String getSearchableValue() {
        // The display name wins when present: with value "c12" and displayName "Crimson", the
        // query "crim" matches; if both are null, LocalSearch skips the item.
        return displayName != null ? displayName : value;
    }

    public String getValue() {
        return value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getCount() {
        return count;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Selection is plain mutable state and is carried through the Parcel with the other fields.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public String getColorCode() {
        return colorCode;
    }

    public List<String> getSubOccasions() {
        return subOccasions;
    }
}
