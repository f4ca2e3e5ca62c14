/*
 * One purchasable size variant of a style, with price, MRP, discount percentage, stock and
 * quantity limits, which can travel in a Parcel. Thanks to the field defaults, a Sku built with no
 * arguments has an empty size and id, zero numbers and inStock set to true.
 */
package com.zenroro.b2b.model.style;

import android.os.Parcel;
import android.os.Parcelable;

public class Sku implements Parcelable {
	public boolean isDefault;

	public String size = "";
	public String skuId = "";
	public int maxQuantityDisplayed = 0;
	public int sellableQuantity = 0;
	public float price = 0;
	public double discountInPercentage = 0;
	public float mrp = 0;
	public boolean inStock = true;
	private String tenantSize;

	public String getSize() {
		return size;
	}

	public boolean getDefault() {
		return isDefault;
	}

	public String getSkuId() {
		return skuId;
	}

    public int getMaxQuantityDisplayed() {
        return maxQuantityDisplayed;
    }

    /**
     * The order is: isDefault flag, size, skuId, max quantity, sellable quantity, price, mrp,
     * inStock flag, discount, tenantSize. writeToParcel must keep the same order and the same
     * primitive types, because reading a float where a double was written shifts every later
     * field.
     */
    public Sku(Parcel in) {
        isDefault = in.readInt() == 1 ? true : false;
        size = in.readString();
        skuId = in.readString();
        maxQuantityDisplayed = in.readInt();
		sellableQuantity = in.readInt();
		price = in.readFloat();
		mrp = in.readFloat();
		inStock = in.readInt() == 1 ? true : false;
		discountInPercentage = in.readDouble();
		tenantSize = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both booleans go out as 1 or 0 and come back true only for 1.
        dest.writeInt(isDefault ? 1 : 0);
        dest.writeString(size);
        dest.writeString(skuId);
        dest.writeInt(maxQuantityDisplayed);
		dest.writeInt(sellableQuantity);
		dest.writeFloat(price);
		dest.writeFloat(mrp);
		dest.writeInt(inStock ? 1 : 0);
		dest.writeDouble(discountInPercentage);
		dest.writeString(tenantSize);
	}

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Sku> CREATOR = new Parcelable.Creator<Sku>() {

        public Sku createFromParcel(Parcel in) {
            return new Sku(in);
        }

        public Sku[] newArray(int size) {
            return new Sku[size];
        }
    };

	public boolean getInStock() {
		return inStock;
	}

	public Sku() {

	}

	public String getTenantSize() {
		return tenantSize;
	}

	public void setTenantSize(String tenantSize) {
		this.tenantSize = tenantSize;
	}
}
