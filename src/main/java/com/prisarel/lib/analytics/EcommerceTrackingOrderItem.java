/*
 * Holds one ordered product's tracking values and carries them through a Parcel. writeToParcel
 * writes the eleven fields in a fixed order, and CREATOR rebuilds an item through the Parcel
 * constructor, which reads them back in that same order. Only the SKU, price and quantity have
 * getters; the other fields are package-private, so only code in this package can read them.
 */
package com.prisarel.lib.analytics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable tracking data for one ordered product, carried inside EcommerceTrackingArguments.
 */
public class EcommerceTrackingOrderItem implements Parcelable {
    /**
     * These fields are written and read by position, so a new field must be added to the
     * constructor, to the Parcel constructor and to writeToParcel at the same place in each.
     */
    String skuId;
    int qty;
    String brandName;
    double price;
    String shippingMethod;
    String size;
    String productName;
    String styleId;
    double sellingPrice;
    double discount;
    double totalMrp;

    public EcommerceTrackingOrderItem(String skuId, int qty, String brandName, double price,
                                      String shippingMethod, String size, String productName,
                                      String styleId, double sellingPrice, double discount,
                                      double totalMrp) {
        this.skuId = skuId;
        this.qty = qty;
        this.brandName = brandName;
        this.price = price;
        this.shippingMethod = shippingMethod;
        this.size = size;
        this.productName = productName;
        this.styleId = styleId;
        this.sellingPrice = sellingPrice;
        this.discount = discount;
        this.totalMrp = totalMrp;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel values carry no
     * names, so reordering one side without the other puts values in the wrong fields or reads a
     * string where a double was written.
     */
    protected EcommerceTrackingOrderItem(Parcel in) {
        skuId = in.readString();
        qty = in.readInt();
        brandName = in.readString();
        price = in.readDouble();
        shippingMethod = in.readString();
        size = in.readString();
        productName = in.readString();
        styleId = in.readString();
        sellingPrice = in.readDouble();
        discount = in.readDouble();
        totalMrp = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(skuId);
        dest.writeInt(qty);
        dest.writeString(brandName);
        dest.writeDouble(price);
        dest.writeString(shippingMethod);
        dest.writeString(size);
        dest.writeString(productName);
        dest.writeString(styleId);
        dest.writeDouble(sellingPrice);
        dest.writeDouble(discount);
        dest.writeDouble(totalMrp);
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable machinery uses this to rebuild single items, and newArray to size arrays of
     * them.
     */
    public static final Creator<EcommerceTrackingOrderItem> CREATOR =
            new Creator<EcommerceTrackingOrderItem>() {
        @Override
        public EcommerceTrackingOrderItem createFromParcel(Parcel in) {
            return new EcommerceTrackingOrderItem(in);
        }

        @Override
        public EcommerceTrackingOrderItem[] newArray(int size) {
            return new EcommerceTrackingOrderItem[size];
        }
    };

    public String getSkuId() {
        return skuId;
    }

    public double getPrice() {
        return price;
    }

    public int getQty() {
        return qty;
    }
}
