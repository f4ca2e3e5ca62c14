/*
 * Carries four price figures (discount percentage, discount amount, selling price and MRP) as a
 * parcelable, so they can be put into a Bundle or Intent. There are no setters, so the values are
 * read-only after construction.
 */
package com.zenroro.b2b.plp;

import android.os.Parcel;
import android.os.Parcelable;

public class MorePriceInfoArgument implements Parcelable {
    private double discountPercentage;
    private double discountValue;
    private double sellingPrice;
    private double mrp;
    /**
     * Values are stored as given; nothing checks that discountValue equals mrp minus sellingPrice.
     */
    public MorePriceInfoArgument(double discountPercentage, double discountValue, double sellingPrice, double mrp) {
        this.discountPercentage = discountPercentage;
        this.discountValue = discountValue;
        this.sellingPrice = sellingPrice;
        this.mrp = mrp;
    }

    protected MorePriceInfoArgument(Parcel in) {
        // Reads the doubles in the exact order writeToParcel writes them; changing one order
        // without the other silently swaps the values.
        discountPercentage = in.readDouble();
        discountValue = in.readDouble();
        sellingPrice = in.readDouble();
        mrp = in.readDouble();
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public double getMrp() {
        return mrp;
    }

    public static final Creator<MorePriceInfoArgument> CREATOR = new Creator<MorePriceInfoArgument>() {
        @Override
        public MorePriceInfoArgument createFromParcel(Parcel in) {
            return new MorePriceInfoArgument(in);
        }

        @Override
        public MorePriceInfoArgument[] newArray(int size) {
            return new MorePriceInfoArgument[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(discountPercentage);
        dest.writeDouble(discountValue);
        dest.writeDouble(sellingPrice);
        dest.writeDouble(mrp);
    }
}
