/*
 * Promotion filter sub-category that nests FilterCategory entries and plugs into
 * FilterSubCategoryBase through writeTo, createTo, getType and getSearchableValue. The protected
 * Parcel constructor and writeTo share one field order. clone builds a copy with a new filter list
 * in which each nested filter is replaced by its own clone.
 */
package com.zenroro.b2b.model.listing.styles;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class PromotionFilterSubCategory extends FilterSubCategoryBase {
    int count;
    String displayName;
    List<FilterCategory> filters;
    boolean isSelected;
    String value;

    public PromotionFilterSubCategory() {}

    /**
     * Reads count, displayName, filters, the selection byte and value, the same order writeTo
     * uses; reordering either side breaks the other.
     */
    protected PromotionFilterSubCategory(Parcel in) {
        count = in.readInt();
        displayName = in.readString();
        filters = in.createTypedArrayList(FilterCategory.CREATOR);
        isSelected = in.readByte() != 0;
        value = in.readString();
    }

    /**
     * Static factory that returns the result of the Parcel constructor, typed as the base class.
     */
    static FilterSubCategoryBase createTo(Parcel in) {
        return new PromotionFilterSubCategory(in);
    }

    @Override
    public void writeTo(Parcel dest) {
        dest.writeInt(count);
        dest.writeString(displayName);
        dest.writeTypedList(filters);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(value);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<FilterCategory> getFilters() {
        return filters;
    }

    public void setFilters(List<FilterCategory> filters) {
        this.filters = filters;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static final Creator<PromotionFilterSubCategory> CREATOR = new Creator<PromotionFilterSubCategory>() {
        @Override
        public PromotionFilterSubCategory createFromParcel(Parcel in) {
            return new PromotionFilterSubCategory(in);
        }

        @Override
        public PromotionFilterSubCategory[] newArray(int size) {
            return new PromotionFilterSubCategory[size];
        }
    };

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Copies the scalar fields through setters, then builds a fresh list holding a clone of
        // each FilterCategory, so the copy does not share its list with this instance. filters
        // must not be null here, or the loop throws.
        PromotionFilterSubCategory clonedInstance = new PromotionFilterSubCategory();
        clonedInstance.setDisplayName(displayName);
        clonedInstance.setSelected(isSelected);
        clonedInstance.setCount(count);
        clonedInstance.setValue(value);

        List<FilterCategory> filters = new ArrayList<>();
        for (FilterCategory filter : this.filters) {
            filters.add((FilterCategory) filter.clone());
        }
        clonedInstance.setFilters(filters);
        return clonedInstance;
    }

    @Override
    public String getSearchableValue() {
        // Searches match against the raw value, not displayName.
        return getValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getType() {
        return 1;
    }

}
