/*
 * Filter value that can carry nested sub-filters, forming a tree where each node maps group names
 * to lists of child nodes. writeToParcel and the Parcel constructor walk this tree recursively
 * through typed lists built with CREATOR, and clone copies it node by node. equals compares value
 * and children regardless of child order by sorting child lists with compareTo. hashCode uses
 * value alone, which stays consistent because equal filters always share a value.
 */
package com.zenroro.b2b.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.utils.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PromotionFilter implements Parcelable, Cloneable, Comparable<PromotionFilter> {

    String value;
    /**
     * null means no sub-filters. The Parcel constructor also leaves it null when the count read is
     * zero, so an empty map written out comes back as null.
     */
    HashMap<String, List<PromotionFilter>> filters = null;

    public PromotionFilter() {


    }

    public PromotionFilter(String value, HashMap<String, List<PromotionFilter>> filters) {
        this.value = value;
        this.filters = filters;
    }

    public PromotionFilter(String value) {
        this.value = value;
    }

    protected PromotionFilter(Parcel in) {
        value = in.readString();
        // Reads the group count, then for each group its key and a typed list whose elements are
        // built by this same CREATOR, which recurses into their own groups.
        int size = in.readInt();
        if (size > 0) {
            AppLogger.debug("PromotionFilterPaecel", "filter not empty");
            for (int i = 0; i < size; i++) {
                String hashKey = in.readString();
                List<PromotionFilter> filterList = new ArrayList<>();
                in.readTypedList(filterList, CREATOR);
                if (filters == null) {
                    filters = new HashMap<>();
                }
                filters.put(hashKey, filterList);
            }
        }
    }

    public static final Creator<PromotionFilter> CREATOR = new Creator<PromotionFilter>() {
        @Override
        public PromotionFilter createFromParcel(Parcel in) {
            return new PromotionFilter(in);
        }

        @Override
        public PromotionFilter[] newArray(int size) {
            return new PromotionFilter[size];
        }
    };

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public HashMap<String, List<PromotionFilter>> getFilters() {
        return filters;
    }

    public void setFilters(HashMap<String, List<PromotionFilter>> filters) {
        this.filters = filters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        // A null map is written as a count of 0 with no entries, just like an empty map.
        if (filters != null) {
            dest.writeInt(filters.size());
            for (String key : filters.keySet()) {
                dest.writeString(key);
                dest.writeTypedList(filters.get(key));
            }
        } else {
            dest.writeInt(0);
        }
    }

    @Override
    public boolean equals(Object obj) {

        if ((obj == null) || (getClass() != obj.getClass()))
            return false;

        PromotionFilter anotherFilter = (PromotionFilter) obj;

        if (value == null ? anotherFilter.getValue() != null : !value.equals(anotherFilter.getValue())) {
            return false;
        }

        if (filters == null) {
            return (anotherFilter.getFilters() == null);
        }

        if (anotherFilter.getFilters() == null) {
            return false;
        }

        if (!filters.keySet().equals(anotherFilter.getFilters().keySet())) {
            return false;
        }

        // Child lists with more than one item are sorted in place on both sides, so [B, A] and [A,
        // B] compare equal. This reorders the stored lists themselves.
        for (String filterKey : filters.keySet()) {
            if (filters.get(filterKey) != null && filters.get(filterKey).size() > 1) {
                Collections.sort(filters.get(filterKey));
            }

            if (anotherFilter.getFilters().get(filterKey) != null && anotherFilter.getFilters().get(filterKey).size() > 1) {
                Collections.sort(anotherFilter.getFilters().get(filterKey));
            }

            if (!filters.get(filterKey).equals(anotherFilter.getFilters().get(filterKey))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public int compareTo(PromotionFilter o) {
        // Equal filters give 0; otherwise order follows the value strings. Two filters with the
        // same value but different children therefore also give 0. value must be non-null whenever
        // the filters differ.
        if (this.equals(o)) {
            return 0;
        } else {
            return value.compareTo(o.getValue());
        }
    }

    @Override
    public PromotionFilter clone() {
        // Builds a new node and clones every child recursively, so editing the copy's tree never
        // touches the original. A null map stays null.
        PromotionFilter promotionFilter = new PromotionFilter();
        promotionFilter.setValue(value);
        if (filters != null) {
            HashMap<String, List<PromotionFilter>> clonedFilters = new HashMap<>();
            for (String filterKey : filters.keySet()) {
                List<PromotionFilter> filtersList = new ArrayList<>();
                for (PromotionFilter filterItem : filters.get(filterKey)) {
                    filtersList.add(filterItem.clone());
                }
                clonedFilters.put(filterKey, filtersList);
            }
            promotionFilter.setFilters(clonedFilters);
        }
        return promotionFilter;
    }

    @Override
    public String toString() {
        // Appends each non-null child list in brackets after the value, so value A with one group
        // holding x and y gives "A[[x, y]]".
        String name = value;

        if (filters != null && filters.size() > 0) {
            for (String key : filters.keySet()) {
                if (filters.get(key) != null) {
                    name = name + "[" + filters.get(key) + "]";
                }
            }
        }
        return name;
    }
}
