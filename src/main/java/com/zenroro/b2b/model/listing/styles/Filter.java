/*
 * Holds a listing's filter set: a list of filter categories, an article type category and two
 * NewArrivalFilter entries for new arrivals and on sale. It is carried between Android components
 * as a Parcelable, and the Parcel constructor must read the four fields in the order writeToParcel
 * writes them.
 */
package com.zenroro.b2b.model.listing.styles;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Filter implements Parcelable {

    List<FilterCategory> filterBy;
    FilterCategory articleType;
    NewArrivalFilter newArrivals;
    NewArrivalFilter onSale;

    /**
     * Leaves every field null; only filterBy and articleType have setters, so newArrivals and
     * onSale can be filled only through the Parcel constructor here.
     */
    public Filter() {

    }

    public NewArrivalFilter getNewArrivals() {
        return newArrivals;
    }

    public NewArrivalFilter getOnSale() {
        return onSale;
    }

    protected Filter(Parcel in) {
        // createTypedArrayList pairs with writeTypedList below and builds each entry through
        // FilterCategory.CREATOR; a null list written there reads back as null.
        filterBy = in.createTypedArrayList(FilterCategory.CREATOR);
        articleType = in.readParcelable(FilterCategory.class.getClassLoader());
        newArrivals = in.readParcelable(NewArrivalFilter.class.getClassLoader());
        onSale = in.readParcelable(NewArrivalFilter.class.getClassLoader());
    }

    public List<FilterCategory> getFilterBy() {
        return filterBy;
    }

    public void setFilterBy(List<FilterCategory> filterBy) {
        this.filterBy = filterBy;
    }

    public FilterCategory getArticleType() {
        return articleType;
    }

    public void setArticleType(FilterCategory articleType) {
        this.articleType = articleType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(filterBy);
        dest.writeParcelable(articleType, flags);
        dest.writeParcelable(newArrivals, flags);
        dest.writeParcelable(onSale, flags);
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };
}
