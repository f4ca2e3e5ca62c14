/*
 * Represents one filter category (its type, display name, display type, display order, its list of
 * sub-options and a public selected flag) that can be parcelled, copied and searched. Parcelling
 * writes selected first and then the other fields. The option list passes through
 * FilterSubCategoryBase's CREATOR, so each option keeps its concrete subtype. clone gives a copy
 * with its own list, and getPositionForValue finds the index of the option matching a given value.
 */
package com.zenroro.b2b.model.listing.styles;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FilterCategory implements Parcelable, Cloneable {

    String filterType;
    String displayName;
    String displayType;
    int displayOrder;
    List<FilterSubCategoryBase> list;
    /**
     * Public and mutable; it is both parcelled and copied by clone, so a toggle survives either.
     */
    public boolean selected = false;

    public FilterCategory() {

    }

    /**
     * Order must match writeToParcel: selected as a byte, then the three strings, the order int
     * and the typed list.
     */
    protected FilterCategory(Parcel in) {
        selected = in.readByte() != 0;
        filterType = in.readString();
        displayName = in.readString();
        displayType = in.readString();
        displayOrder = in.readInt();
        list = in.createTypedArrayList(FilterSubCategoryBase.CREATOR);
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(final int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public List<FilterSubCategoryBase> getList() {
        return list;
    }

    public void setList(List<FilterSubCategoryBase> list) {
        this.list = list;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(filterType);
        dest.writeString(displayName);
        dest.writeString(displayType);
        dest.writeInt(displayOrder);
        dest.writeTypedList(list);
    }

    public static final Creator<FilterCategory> CREATOR = new Creator<FilterCategory>() {
        @Override
        public FilterCategory createFromParcel(Parcel in) {
            return new FilterCategory(in);
        }

        @Override
        public FilterCategory[] newArray(int size) {
            return new FilterCategory[size];
        }
    };

    /**
     * Shallow copy: the new list is separate, so adding or removing options does not touch the
     * original, but both lists share the same option objects. A null list becomes an empty one.
     */
    @Override
    public FilterCategory clone() {
        FilterCategory category = new FilterCategory();
        category.selected = this.selected;
        category.filterType = this.filterType;
        category.displayName = this.displayName;
        category.displayType = this.displayType;
        category.displayOrder = this.displayOrder;
        category.list = new ArrayList<>();
        if (list != null) {
            category.list.addAll(list);
        }
        return category;
    }

    /**
     * Returns the index of the first option matching value ignoring case, or -1 when there is no
     * list, the list is empty, value is null or empty, or nothing matches.
     */
    public int getPositionForValue(String value) {

        if (list == null || list.size() == 0 || value == null || value.isEmpty()) {
            return -1;
        }

        int size = list.size();

        // Price categories match on the string form of each option's minimum and cast every option
        // to FilterItem, so they must hold only FilterItem entries; filterType must also be
        // non-null at this point.
        if (filterType.equals("Price")) {
            for (int i = 0; i < size; i++) {
                if (String.valueOf(((FilterItem) list.get(i)).getMin()).equalsIgnoreCase(value))
                    return i;
            }
        } else {
            // Other categories match on FilterItem or PromotionFilterSubCategory values; options
            // of any other subtype are never matched, and when several options match, the lowest
            // index wins.
            for (int i = 0; i < size; i++) {
               if(list.get(i) instanceof FilterItem && ((FilterItem) list.get(i)).getValue().equalsIgnoreCase(value))
                    return i;

                if(list.get(i) instanceof PromotionFilterSubCategory && ((PromotionFilterSubCategory) list.get(i)).getValue().equalsIgnoreCase(value))
                    return i;
            }
        }

        return -1;
    }

}
