/*
 * Base for filter options that parcel polymorphically: writeToParcel writes the subclass's integer
 * type tag and then its own fields via writeTo, and CREATOR reads the tag to pick the matching
 * subclass's static createTo. Options also sort by their searchable value.
 */
package com.zenroro.b2b.model.listing.styles;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.filter.FilterNewArrivalsVO;
import com.zenroro.b2b.localsearch.ISearchBase;

public abstract class FilterSubCategoryBase implements Parcelable,ISearchBase {
    public static final int PROMOTION = 1;
    public static final int NORMAL = 0;
    public static final int NEWARRIVAL = 2;
    public static final Creator<FilterSubCategoryBase> CREATOR = new Creator<FilterSubCategoryBase>() {
        @Override
        public FilterSubCategoryBase createFromParcel(Parcel in) {
            // Tags other than PROMOTION and NEWARRIVAL, including unknown ones, are read as
            // FilterItem.
            final int type = in.readInt();
            switch (type) {
                case PROMOTION:
                    return PromotionFilterSubCategory.createTo(in);
                case NEWARRIVAL:
                    return FilterNewArrivalsVO.createTo(in);
                case NORMAL:
                default:
                    return FilterItem.createTo(in);
            }
        }

        @Override
        public FilterSubCategoryBase[] newArray(int size) {
            return new FilterSubCategoryBase[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A subclass that parcels differently must override this with the tag that its createTo branch
     * in CREATOR expects.
     */
    public int getType(){
        return NORMAL;
    }

    /**
     * Final so that the tag is always written before the payload, which the CREATOR relies on.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getType());
        writeTo(dest);
    }
    public abstract void writeTo(Parcel dest);

    @Override
    public int compareTo(ISearchBase another) {
        return getSearchableValue().compareTo(another.getSearchableValue());
    }

}
