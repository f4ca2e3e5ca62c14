/*
 * Holds the product of an order item and parcels it as six strings, a boolean stored as one byte,
 * then two more strings. The constructor and writeToParcel use the same order, so a field added to
 * one must be added to the other at the same position. Only getters are declared.
 */
package com.zenroro.b2b.model.orders.newdetails;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The product of an order item: style, brand, description, image, size and colour.
 */
public class Product implements Parcelable {

    private String styleId;
    private String brand;
    private String description;
    private String image;
    private String size;
    private String color;
    /**
     * This class only carries the flag next to size, tenantSize and tenantSizeLabel; it picks none
     * of the sizes itself.
     */
    private boolean sizeMappingEnabled;
    private String tenantSize;
    private String tenantSizeLabel;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Product(Parcel in) {
        styleId = in.readString();
        brand = in.readString();
        description = in.readString();
        image = in.readString();
        size = in.readString();
        color = in.readString();
        // Any non-zero byte reads back as true; writeToParcel writes 1 for true and 0 for false.
        sizeMappingEnabled = in.readByte() != 0;
        // The tenant size fields follow the flag byte, so they are read only after that byte has
        // been consumed.
        tenantSize = in.readString();
        tenantSizeLabel = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(styleId);
        dest.writeString(brand);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeString(size);
        dest.writeString(color);
        dest.writeByte((byte) (sizeMappingEnabled ? 1 : 0));
        dest.writeString(tenantSize);
        dest.writeString(tenantSizeLabel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    public String getStyleId() {
        return styleId;
    }

    public String getBrand() {
        return brand;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }

    public boolean isSizeMappingEnabled() {
        return sizeMappingEnabled;
    }

    public String getTenantSize() {
        return tenantSize;
    }

    public String getTenantSizeLabel() {
        return tenantSizeLabel;
    }
}
