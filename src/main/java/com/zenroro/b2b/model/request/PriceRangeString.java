/*
 * Price band held as min and max strings, parcelable and sortable as a filter value. equals
 * matches both bounds ignoring case and otherwise falls back to identity. hashCode folds case so
 * it agrees with that equality. compareTo orders bands by min read as an integer.
 */
package com.zenroro.b2b.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class PriceRangeString implements Parcelable, Comparable {
    String min;
    String max;

    public PriceRangeString(String min, String max) {
        this.min = min;
        this.max = max;
    }

    protected PriceRangeString(Parcel in) {
        min = in.readString();
        max = in.readString();
    }

    public static final Creator<PriceRangeString> CREATOR = new Creator<PriceRangeString>() {
        @Override
        public PriceRangeString createFromParcel(Parcel in) {
            return new PriceRangeString(in);
        }

        @Override
        public PriceRangeString[] newArray(int size) {
            return new PriceRangeString[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PriceRangeString) {
            PriceRangeString priceRange = (PriceRangeString) obj;
            // Both bounds of the other object must be non-null. A null bound on this side also
            // fails, because equalsIgnoreCase(null) returns false.
            if (priceRange.getMax() != null && priceRange.getMin() != null
                    && priceRange.getMax().equalsIgnoreCase(this.max) && priceRange.getMin().equalsIgnoreCase(this.min)) {
                return true;
            }
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        int result = caseFoldedHash(min);
        return 31 * result + caseFoldedHash(max);
    }

    /**
     * Upper- then lower-casing in Locale.ROOT gives the same hash to strings that equalsIgnoreCase
     * treats as equal, such as "Max" and "MAX". Null hashes to 0.
     */
    private static int caseFoldedHash(String value) {
        return value == null ? 0 : value.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
    }

    /**
     * Only min is compared, so "100" against "200" returns -1 and max is ignored. Integer.parseInt
     * throws NumberFormatException when either min is null or not a plain integer string.
     */
    @Override
    public int compareTo(Object o) {
        PriceRangeString priceRangeString = (PriceRangeString) o;
        if (Integer.parseInt(priceRangeString.getMin()) < Integer.parseInt(getMin())) {
            return 1;
        } else if (Integer.parseInt(priceRangeString.getMin()) > Integer.parseInt(getMin())) {
            return -1;
        }
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(min);
        dest.writeString(max);
    }

    @Override
    public String toString() {
        return min + "-" + max;
    }
}
