/*
 * Numeric price band with double min and max, parcelled in that order. equals matches bands with
 * identical bounds and otherwise falls back to identity. hashCode combines the bit patterns of
 * both bounds so that equal bands hash alike.
 */
package com.zenroro.b2b.model.request;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceRange implements Parcelable {
    double min;
    double max;

    public PriceRange(double min, double max) {
        this.min = min;
        this.max = max;
    }

    protected PriceRange(Parcel in) {
        min = in.readDouble();
        max = in.readDouble();
    }

    public static final Creator<PriceRange> CREATOR = new Creator<PriceRange>() {
        @Override
        public PriceRange createFromParcel(Parcel in) {
            return new PriceRange(in);
        }

        @Override
        public PriceRange[] newArray(int size) {
            return new PriceRange[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(min);
        dest.writeDouble(max);
    }

    public double getMin() {
        return min;
    }

    /**
     * Takes an int that is widened to double, so setMin(499) stores 499.0. setMax behaves the same
     * way.
     */
    public void setMin(int min) {
        this.min = min;
    }

    public double getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PriceRange) {
            PriceRange priceRange = (PriceRange) obj;
            // Compares with ==, so NaN bounds never match each other while 0.0 and -0.0 do.
            if (priceRange.getMax() == this.max && priceRange.getMin() == this.min) {
                return true;
            }
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Because -0.0 == 0.0 is true, -0.0 is replaced by 0.0 before taking the bits. Without
        // that, two bands equal under == would hash differently. Each long is folded to an int by
        // XOR of its halves and the two are combined as 31 * minHash + maxHash, so min 0.0 and max
        // 0.0 give 0.
        long minBits = Double.doubleToLongBits(min == 0.0 ? 0.0 : min);
        long maxBits = Double.doubleToLongBits(max == 0.0 ? 0.0 : max);
        return 31 * (int) (minBits ^ (minBits >>> 32)) + (int) (maxBits ^ (maxBits >>> 32));
    }
}
