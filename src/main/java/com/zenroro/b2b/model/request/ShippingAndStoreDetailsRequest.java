/*
 * Bundles a list of SKUs with a delivery pincode as a Parcelable, plus checks on whether quantity,
 * pincode and size are filled in. The quantity and size checks look only at the first SKU, so
 * callers must supply at least one.
 */
package com.zenroro.b2b.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShippingAndStoreDetailsRequest implements Parcelable {

	public List<Sku> skus = new ArrayList<>();
	public String pincode;

	public ShippingAndStoreDetailsRequest(List<Sku> skus, String pincode) {
		this.skus = skus;
		this.pincode = pincode;
	}

	public ShippingAndStoreDetailsRequest(Parcel in) {

		// The field initializer has already created an empty list before this body runs, so
		// readList fills that list in place.
		in.readList(skus, Sku.class.getClassLoader());
		pincode = in.readString();
	}

	public boolean hasQuantity() {
		// Throws if skus is empty, since index 0 is read without a check.
		return skus.get(0).quantity > 0;
	}

	public boolean hasPincode() {
		// Checks length only, never the characters: "56001" fails and "560001" passes.
		return pincode != null && pincode.length() == 6;
	}

	public boolean hasSize() {
		return skus.get(0).skuId != null && skus.get(0).skuId.length() > 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(skus);
		dest.writeString(pincode);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ShippingAndStoreDetailsRequest> CREATOR = new Creator<ShippingAndStoreDetailsRequest>() {
		@Override
		public ShippingAndStoreDetailsRequest createFromParcel(Parcel in) {
			return new ShippingAndStoreDetailsRequest(in);
		}

		@Override
		public ShippingAndStoreDetailsRequest[] newArray(int size) {
			return new ShippingAndStoreDetailsRequest[size];
		}
	};

	public static class Sku implements Parcelable {
		public String skuId;
		public int qty;
		public int quantity;
		public int requiredFcInventory;

		public Sku(String skuId, int qty) {
			this.skuId = skuId;
			this.qty = qty;
			// Required inventory starts equal to the requested count; for example, Sku("A", 3)
			// gives qty 3 and requiredFcInventory 3.
			this.requiredFcInventory = qty;
		}

		public Sku(Parcel in) {
			skuId = in.readString();
			qty = in.readInt();
			quantity = in.readInt();
			requiredFcInventory = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(skuId);
			dest.writeInt(qty);
			dest.writeInt(quantity);
			dest.writeInt(requiredFcInventory);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Creator<Sku> CREATOR = new Creator<Sku>() {
			@Override
			public Sku createFromParcel(Parcel in) {
				return new Sku(in);
			}

			@Override
			public Sku[] newArray(int size) {
				return new Sku[size];
			}
		};
	}
}
