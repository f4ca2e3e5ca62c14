/*
 * Holds a listing filter selection: two flags, article types, and a map from filter name to a list
 * of selected values. Those values may be strings, PriceRangeString or PromotionFilter entries.
 * The Parcel constructor must read exactly what writeToParcel writes, in the same order, with a
 * type code before each list telling the reader which element type to rebuild. clone copies the
 * map and lists so the copy can be edited apart. equals compares selections regardless of list
 * order, and isAnyFilterSelected reports whether anything is chosen.
 */
package com.zenroro.b2b.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Filters implements Parcelable {

    private boolean newArrivals = false;
    private boolean onSale = false;
    private List<String> articleType = new ArrayList<>();
    /**
     * Values are raw lists, and the element type is only learned through instanceof checks on the
     * first element when parcelling or cloning.
     */
    private HashMap<String, List> filterBy = new HashMap<>();

    public Filters() {

    }

    public Filters(boolean newArrivals, boolean onSale, HashMap<String, List> filterBy) {
        this.newArrivals = newArrivals;
        this.onSale = onSale;
        this.filterBy = filterBy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (newArrivals ? 1 : 0));
        dest.writeByte((byte) (onSale ? 1 : 0));
        dest.writeStringList(articleType);
        // The entry count goes first so the reader knows how many name, code and list groups
        // follow.
        dest.writeInt(filterBy.size());
        for (String filterName : filterBy.keySet()) {
            dest.writeString(filterName);
            // The type code is picked from the first element alone, so each list is taken to hold
            // one element type. Code 0 means strings, 3 means PromotionFilter, and 1 means any
            // other Parcelable. Code 2 marks a null or empty list, with no list data after it.
            if (filterBy.get(filterName) != null && filterBy.get(filterName).size() > 0) {
                if (filterBy.get(filterName).get(0) instanceof String) {
                    dest.writeInt(0);
                    dest.writeStringList(filterBy.get(filterName));
                } else if (filterBy.get(filterName).get(0) instanceof PromotionFilter) {
                    dest.writeInt(3);
                    dest.writeTypedList(filterBy.get(filterName));
                } else {
                    dest.writeInt(1);
                    dest.writeTypedList(filterBy.get(filterName));
                }
            } else {
                dest.writeInt(2);
            }
        }

    }

    protected Filters(Parcel in) {
        newArrivals = in.readByte() != 0;
        onSale = in.readByte() != 0;
        articleType = in.createStringArrayList();
        int size = in.readInt();
        // Each entry is read as name, code, then list. Code 2 leaves subList as the fresh empty
        // ArrayList, so a null list written out comes back as an empty list.
        for (int i = 0; i < size; i++) {
            String filterName = in.readString();
            List subList = new ArrayList();
            int filterType = in.readInt();
            if (filterType == 0) {
                subList = in.createStringArrayList();
            } else if (filterType == 1) {
                // Code 1 is always rebuilt as PriceRangeString, so only lists of that type
                // round-trip under this code.
                subList = in.createTypedArrayList(PriceRangeString.CREATOR);
            } else if (filterType == 3) {
                subList = in.createTypedArrayList(PromotionFilter.CREATOR);
            }
            filterBy.put(filterName, subList);
        }

    }

    public static final Creator<Filters> CREATOR = new Creator<Filters>() {
        @Override
        public Filters createFromParcel(Parcel in) {
            return new Filters(in);
        }

        @Override
        public Filters[] newArray(int size) {
            return new Filters[size];
        }
    };

    @Override
    public Filters clone() {
        // Copies each non-null list into a new ArrayList. PromotionFilter entries are cloned
        // deeply, while strings and price ranges are shared. Keys whose list is null are left out
        // of the copy.
        HashMap<String, List> clonedFilterBy = new HashMap<>();
        if (filterBy != null) {
            for (String key : filterBy.keySet()) {
                if (filterBy.get(key) != null) {
                    List filterList = new ArrayList();
                    for (Object filterObj : filterBy.get(key)) {

                        if (filterObj instanceof PromotionFilter) {
                            filterList.add(((PromotionFilter) filterObj).clone());
                        } else {
                            filterList.add(filterObj);
                        }
                    }
                    clonedFilterBy.put(key, filterList);
                }

            }
        }
        List<String> clonedArticleType = new ArrayList<>();
        clonedArticleType.addAll(articleType);
        Filters clonedFilter = new Filters(newArrivals, onSale, clonedFilterBy);
        clonedFilter.setArticleType(clonedArticleType);
        return clonedFilter;
    }

    public List<String> getArticleType() {
        return articleType;
    }

    public void setArticleType(List<String> articleType) {
        this.articleType = articleType;
    }

    public HashMap<String, List> getFilterBy() {
        return filterBy;
    }

    public void setFilterBy(HashMap<String, List> filterBy) {
        this.filterBy = filterBy;
    }

    /**
     * These accessors box and unbox the primitive fields, so passing null to the setters throws
     * NullPointerException.
     */
    public Boolean getNewArrivals() {
        return newArrivals;
    }

    public void setNewArrivals(Boolean newArrivals) {
        this.newArrivals = newArrivals;
    }

    public Boolean getOnSale() {
        return onSale;
    }

    public void setOnSale(Boolean onSale) {
        this.onSale = onSale;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if ((obj == null) || (getClass() != obj.getClass()))
            return false;


        Filters filters = (Filters) obj;

        // Starts from articleType and both flags. Once result is false here, every key also fails
        // the list check below, so the final answer stays false.
        boolean result = articleType != null ? articleType.equals(filters.articleType) : filters.articleType == null;
        result = (result && newArrivals == filters.getNewArrivals());
        result = (result && onSale == filters.getOnSale());


        // If this side has no filters, the other side must have none either. Otherwise the key
        // sets must match and each list must be equal after sorting, so ["b","a"] equals
        // ["a","b"]. A null or empty list on the other side for any key makes the whole comparison
        // false.
        if (filterBy != null && filterBy.size() != 0) {
            if (filters.getFilterBy() != null && filterBy.keySet().equals(filters.getFilterBy().keySet())) {
                boolean subFilterResult = true;
                // The value lists of both objects are sorted in place before comparing them.
                for (String key : filterBy.keySet()) {

                    if (filters.getFilterBy() == null || filters.getFilterBy().get(key) == null || filters.getFilterBy().get(key).size() <= 0) {
                        subFilterResult = false;
                        continue;
                    }
                    // Sorting needs mutually Comparable elements, as String, PriceRangeString and
                    // PromotionFilter are.
                    Collections.sort(filters.getFilterBy().get(key));
                    Collections.sort(this.getFilterBy().get(key));
                    if (!(result && filters.getFilterBy().get(key).equals(filterBy.get(key)))) {
                        subFilterResult = false;
                    }
                }
                result = subFilterResult;
            } else {

                result = false;
            }
        } else if (filters.getFilterBy() != null && filters.getFilterBy().size() != 0) {
            return false;
        }
        return result;

    }

    @Override
    public int hashCode() {
        // Only filterBy feeds the hash. articleType and the flags are ignored.
        // Element hashes are summed, so the order inside each list does not change the hash.
        int hash = 0;
        if (filterBy != null) {
            for (String key : filterBy.keySet()) {
                int valueHash = 0;
                if (filterBy.get(key) != null) {
                    for (Object value : filterBy.get(key)) {
                        valueHash += value != null ? value.hashCode() : 0;
                    }
                }
                hash += (key != null ? key.hashCode() : 0) ^ valueHash;
            }
        }
        return hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns true as soon as any filter list is non-empty, articleType is non-empty, or either
     * flag is set. A map holding only null or empty lists counts as nothing selected.
     */
    public boolean isAnyFilterSelected() {
        if (filterBy != null && filterBy.size() != 0) {


            for (String key : filterBy.keySet()) {
                if (filterBy.get(key) != null && filterBy.get(key).size() > 0) {
                    return true;
                }
            }
        }
        if (articleType != null && articleType.size() > 0) {
            return true;
        }

        if (newArrivals) {
            return true;
        }
        return onSale;
    }
}
