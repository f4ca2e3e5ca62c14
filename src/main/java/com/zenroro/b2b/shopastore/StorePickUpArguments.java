/*
 * Carries the input for one store lookup as a Parcelable, in one of two modes. The first public
 * constructor sets up store pickup, with shipping and store details plus their request. The second
 * sets up shop-a-store, with a fulfillment-centers request. Each constructor leaves the other
 * mode's fields null and sets viewType to the matching StorePickupPresenter constant.
 * StorePickUpInteractor reads viewType to decide which request to send.
 */
package com.zenroro.b2b.shopastore;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.request.FulfillmentCentersRequest;
import com.zenroro.b2b.model.request.ShippingAndStoreDetailsRequest;
import com.zenroro.b2b.model.style.ShippingAndStoreDetails;

public class StorePickUpArguments implements Parcelable {

    /**
     * Android uses this to rebuild instances through the protected Parcel constructor.
     */
    public static final Creator<StorePickUpArguments> CREATOR = new Creator<StorePickUpArguments>() {
        @Override
        public StorePickUpArguments createFromParcel(Parcel in) {
            return new StorePickUpArguments(in);
        }

        @Override
        public StorePickUpArguments[] newArray(int size) {
            return new StorePickUpArguments[size];
        }
    };
    private final ShippingAndStoreDetailsRequest storePickupRequest;
    private final FulfillmentCentersRequest shopAStoreRequest;
    /**
     * Protected, so StorePickUpInteractor in the same package reads it directly. It only ever
     * holds STORE_PICKUP or SHOP_A_STORE.
     */
    protected final int viewType;
    private final ShippingAndStoreDetails shippingAndStoreDetails;

    public StorePickUpArguments(ShippingAndStoreDetails shippingAndStoreDetails, ShippingAndStoreDetailsRequest shippingAndStoreDetailsRequest) {
        this.shippingAndStoreDetails = shippingAndStoreDetails;
        this.storePickupRequest = shippingAndStoreDetailsRequest;
        shopAStoreRequest = null;
        viewType = StorePickupPresenter.STORE_PICKUP;
    }

    public StorePickUpArguments(FulfillmentCentersRequest shopAStoreRequest) {
        this.shippingAndStoreDetails = null;
        this.storePickupRequest = null;
        this.shopAStoreRequest = shopAStoreRequest;
        viewType = StorePickupPresenter.SHOP_A_STORE;
    }

    /**
     * Reads must match the order in writeToParcel: three parcelables, then the int. Any int other
     * than STORE_PICKUP becomes SHOP_A_STORE, so a parcel carrying 0 restores as shop-a-store.
     */
    protected StorePickUpArguments(Parcel in) {
        shippingAndStoreDetails = in.readParcelable(ShippingAndStoreDetails.class.getClassLoader());
        storePickupRequest = in.readParcelable(ShippingAndStoreDetailsRequest.class.getClassLoader());
        shopAStoreRequest = in.readParcelable(FulfillmentCentersRequest.class.getClassLoader());
        int type = in.readInt();
        this.viewType = (type == StorePickupPresenter.STORE_PICKUP) ? StorePickupPresenter.STORE_PICKUP: StorePickupPresenter.SHOP_A_STORE;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written too, because writeParcelable records a null marker, so every
        // parcel keeps the same four slots in the same order.
        dest.writeParcelable(shippingAndStoreDetails, flags);
        dest.writeParcelable(storePickupRequest, flags);
        dest.writeParcelable(shopAStoreRequest, flags);
        dest.writeInt(viewType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ShippingAndStoreDetailsRequest getStorePickupRequest() {
        return storePickupRequest;
    }

    public FulfillmentCentersRequest getShopAStoreRequest() {
        return shopAStoreRequest;
    }

    public int getViewType() {
        return viewType;
    }
}
