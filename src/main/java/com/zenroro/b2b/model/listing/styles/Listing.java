/*
 * Holds one page of a style listing result: the paging counters, the StylesList of StyleItem
 * entries, the decoded StylesListRequest, the Filter and the list of SortItem choices. Accessors
 * expose each part. The Parcel constructor and writeToParcel let a whole page pass between Android
 * components, and each nested parcelable writes and reads its own fields in turn. StylesList is a
 * nested wrapper so the style entries travel as one parcelable.
 */
package com.zenroro.b2b.model.listing.styles;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.request.StylesListRequest;

import java.util.ArrayList;
import java.util.List;

public class Listing implements Parcelable {
    /**
     * Paging counters are stored as given; no accessor checks that pageNumber stays below
     * totalPages or that numberOfElements fits within pageSize.
     */
    int pageNumber;
    int numberOfElements;
    int pageSize;
    int totalElements;
    int totalPages;

    StylesList styles;
    StylesListRequest decodedRequest;
    Filter filters;

    public StylesList getStyles() {
        return styles;
    }

    public void setStyles(StylesList styles) {
        this.styles = styles;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }

    public void setNumberOfElements(int numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {

        this.pageSize = pageSize;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public StylesListRequest getDecodedRequest() {
        return decodedRequest;
    }

    public void setDecodedRequest(StylesListRequest decodedRequest) {
        this.decodedRequest = decodedRequest;
    }

    public Filter getFilters() {
        return filters;
    }

    public void setFilters(Filter filters) {
        this.filters = filters;
    }

    public List<SortItem> getSorts() {
        return sorts;
    }

    /**
     * Accepts an ArrayList while the field and getSorts use List, so callers must build an
     * ArrayList to set sorts.
     */
    public void setSorts(ArrayList<SortItem> sorts) {
        this.sorts = sorts;
    }

    /**
     * May be null; writeTypedList then writes a null marker, and createTypedArrayList restores
     * null rather than an empty list.
     */
    List<SortItem> sorts;


    /**
     * Reads in exactly the order writeToParcel writes: styles, then the five paging ints from
     * pageNumber to totalPages, then decodedRequest, filters and sorts. A change to one method
     * must be mirrored in the other, or every later field reads the wrong bytes.
     */
    protected Listing(Parcel in) {
        styles = in.readParcelable(StylesList.class.getClassLoader());
        pageNumber = in.readInt();
        numberOfElements = in.readInt();
        pageSize = in.readInt();
        totalElements = in.readInt();
        totalPages = in.readInt();
        decodedRequest = in.readParcelable(StylesListRequest.class.getClassLoader());
        filters = in.readParcelable(Filter.class.getClassLoader());
        sorts = in.createTypedArrayList(SortItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(styles, flags);
        dest.writeInt(pageNumber);
        dest.writeInt(numberOfElements);
        dest.writeInt(pageSize);
        dest.writeInt(totalElements);
        dest.writeInt(totalPages);
        dest.writeParcelable(decodedRequest, flags);
        dest.writeParcelable(filters, flags);
        dest.writeTypedList(sorts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel reads use this to rebuild a Listing through the protected constructor.
     */
    public static final Creator<Listing> CREATOR = new Creator<Listing>() {
        @Override
        public Listing createFromParcel(Parcel in) {
            return new Listing(in);
        }

        @Override
        public Listing[] newArray(int size) {
            return new Listing[size];
        }
    };

    /**
     * Wraps the StyleItem list so Listing can write it with writeParcelable; its constructor and
     * writeToParcel each handle only styleList, so they stay in step.
     */
    public static class StylesList implements Parcelable {
        List<StyleItem> styleList;

        protected StylesList(Parcel in) {
            styleList = in.createTypedArrayList(StyleItem.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(styleList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<StylesList> CREATOR = new Creator<StylesList>() {
            @Override
            public StylesList createFromParcel(Parcel in) {
                return new StylesList(in);
            }

            @Override
            public StylesList[] newArray(int size) {
                return new StylesList[size];
            }
        };

        public List<StyleItem> getStyleList() {
            return styleList;
        }

        public void setStyleList(List<StyleItem> styleList) {
            this.styleList = styleList;
        }
    }
}
