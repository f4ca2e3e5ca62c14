/*
 * Holds a list of stores plus a current location, and can flatten both into a Parcel and back.
 * Both constructors start with an empty list, so hasStores reports false instead of failing when
 * nothing has been loaded.
 */
package com.zenroro.b2b.model.storelocator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FulfillmentCenters implements Parcelable {

    /**
     * Gson fills this one field from either a "stores" key or a "data" key in the JSON.
     */
    @SerializedName(value = "stores",alternate = "data")
    private List<Store> stores;
    private CurrentLocation currentLocation;

    public FulfillmentCenters() {
        stores = new ArrayList<>();
    }

    /**
     * The store list is read first and the location second, the same order writeToParcel uses;
     * readList appends into the fresh list.
     */
    public FulfillmentCenters(Parcel in) {
        stores = new ArrayList<>();
        in.readList(stores, Brand.class.getClassLoader());
        currentLocation = in.readParcelable(CurrentLocation.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(stores);
        dest.writeParcelable(currentLocation, flags);
    }

    public static final Parcelable.Creator<FulfillmentCenters> CREATOR = new Parcelable.Creator<FulfillmentCenters>() {

        public FulfillmentCenters createFromParcel(Parcel in) {
            return new FulfillmentCenters(in);
        }

        public FulfillmentCenters[] newArray(int size) {
            return new FulfillmentCenters[size];
        }
    };

    public List<Store> getStores() {
        return stores;
    }

    public void setStores(List<Store> stores) {
        this.stores = stores;
    }

    public CurrentLocation getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(CurrentLocation currentLocation) {
        this.currentLocation = currentLocation;
    }

    /**
     * Returns false both for a null list, which setStores(null) can produce, and for an empty one.
     */
    public boolean hasStores() {
        return stores != null && !stores.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
