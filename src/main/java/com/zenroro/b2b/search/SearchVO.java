/*
 * Holds one suggestion chip for the search rows, built either from a stored recent search query or
 * from a filter category. It is parcelable so it can travel in event bundles between the adapters
 * and the presenter. viewType records which constructor built it and decides how a click on it is
 * routed.
 */
package com.zenroro.b2b.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.db.RecentSearchQuery;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.listing.styles.FilterSubCategoryBase;

import java.util.ArrayList;
import java.util.List;

public class SearchVO implements Parcelable {

    /**
     * Only the FilterCategory constructor copies this flag; setSelected changes it later.
     */
    public boolean selected = false;


    String filterType;
    String displayName;
    String displayType;
    String recentRequest;
    int displayOrder;
    List<FilterItem> list;
    int viewType;

    /**
     * Recent entries fill only displayName, recentRequest and viewType, so list stays null;
     * writeTypedList and createTypedArrayList carry that null across a parcel as null.
     */
    public SearchVO(RecentSearchQuery item) {
        this.displayName=item.getFreeText();
        this.recentRequest=item.getRequest();
        viewType = SearchView.TYPE_RECENT;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding a field means
     * changing both methods.
     */
    protected SearchVO(Parcel in) {
        selected = in.readByte() != 0;
        filterType = in.readString();
        displayName = in.readString();
        displayType = in.readString();
        recentRequest = in.readString();
        displayOrder = in.readInt();
        list = in.createTypedArrayList(FilterItem.CREATOR);
        viewType = in.readInt();
    }

    public static final Creator<SearchVO> CREATOR = new Creator<SearchVO>() {
        @Override
        public SearchVO createFromParcel(Parcel in) {
            return new SearchVO(in);
        }

        @Override
        public SearchVO[] newArray(int size) {
            return new SearchVO[size];
        }
    };

    public boolean isSelected() {
        return selected;
    }

    public String getFilterType() {
        return filterType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayType() {
        return displayType;
    }

    public List<FilterItem> getList() {
        return list;
    }

    public SearchVO(FilterCategory item) {
        selected = item.selected;
        filterType = item.getFilterType();
        displayName = item.getDisplayName();
        displayType = item.getDisplayType();
        displayOrder = item.getDisplayOrder();
        list = new ArrayList<>();
        // Each sub-category must be a FilterItem, or the cast throws ClassCastException.
        for (FilterSubCategoryBase filterSubCategoryBase : item.getList())
            this.list.add((FilterItem) filterSubCategoryBase);
        viewType = SearchView.TYPE_FILTER;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getRecentRequest() {
        return recentRequest;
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
        dest.writeString(recentRequest);
        dest.writeInt(displayOrder);
        dest.writeTypedList(list);
        dest.writeInt(viewType);
    }
}
