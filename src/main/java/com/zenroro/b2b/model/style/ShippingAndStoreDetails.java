/*
 * Model for shipping and store availability: a status flag wrapping a Data block with a pin code,
 * shipping methods, per-mode delivery details, a store pickup incentive, a count of available
 * stores and a list of stores. All three types implement Parcelable. Each one writes and reads its
 * parcelled fields in matching order: the outer object carries Data as a nested parcelable, and
 * Data carries DeliveryMode values inside its map and Store values inside its list.
 */
package com.zenroro.b2b.model.style;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zenroro.b2b.model.storelocator.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShippingAndStoreDetails implements Parcelable {
	public boolean status;
	public Data data;

	public ShippingAndStoreDetails(Parcel in) {
		// status is carried as 1 or 0, and only 1 reads back as true.
		status = in.readInt() == 1 ? true : false;
		data = in.readParcelable(Data.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(status ? 1 : 0);
		dest.writeParcelable(data, flags);
	}

	public static final Parcelable.Creator<ShippingAndStoreDetails> CREATOR = new Parcelable.Creator<ShippingAndStoreDetails>() {

		public ShippingAndStoreDetails createFromParcel(Parcel in) {
			return new ShippingAndStoreDetails(in);
		}

		public ShippingAndStoreDetails[] newArray(int size) {
			return new ShippingAndStoreDetails[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public static class Data implements Parcelable {
		public String pinCode;
		public int storePickUpIncentive;
		public List<String> availableShippingMethods = new ArrayList<>();
		public HashMap<String, DeliveryMode> deliveryDetails = new HashMap<>();
		/**
		 * Gson fills this from the JSON key "storesDetails", not from the field name.
		 */
		@SerializedName("storesDetails")
		public List<Store> fulfillmentCenters = new ArrayList<>();
		public int availableStoresCount;

		/**
		 * The two lists are filled by readList into their empty initialised instances, while the
		 * map field is replaced by the HashMap that readHashMap returns. The order is pin code,
		 * methods, map, stores, matching writeToParcel.
		 */
		public Data(Parcel in) {
			pinCode = in.readString();
			in.readList(availableShippingMethods, String.class.getClassLoader());
			deliveryDetails = in.readHashMap(DeliveryMode.class.getClassLoader());
			in.readList(fulfillmentCenters, Store.class.getClassLoader());
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(pinCode);
			dest.writeList(availableShippingMethods);
			// writeMap stores each DeliveryMode value as a Parcelable, which is why reading it
			// back needs DeliveryMode's class loader.
			dest.writeMap(deliveryDetails);
			dest.writeList(fulfillmentCenters);
		}

		public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {

			public Data createFromParcel(Parcel in) {
				return new Data(in);
			}

			public Data[] newArray(int size) {
				return new Data[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}
	}

	public static class DeliveryMode implements Parcelable {
		public String header;
		public boolean available;

		/**
		 * Reads available before header, the order writeToParcel uses; swapping either side would
		 * misread the parcel.
		 */
		public DeliveryMode(Parcel in) {
			available = in.readInt() == 1 ? true : false;
			header = in.readString();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(available ? 1 : 0);
			dest.writeString(header);
		}

		public static final Parcelable.Creator<DeliveryMode> CREATOR = new Parcelable.Creator<DeliveryMode>() {

			public DeliveryMode createFromParcel(Parcel in) {
				return new DeliveryMode(in);
			}

			public DeliveryMode[] newArray(int size) {
				return new DeliveryMode[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

	}
}
