/*
 * Request naming a pincode, a parent brand and a list of brand ids. It is parcelled as brands,
 * pinCode and parentBrand, in that order. The two-argument constructor seeds brands with the
 * parent brand alone, while the three-argument one takes the caller's list as given.
 */
package com.zenroro.b2b.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FulfillmentCentersRequest implements Parcelable {
    public List<String> brands = new ArrayList<>();
    public String pinCode;
    public String parentBrand;

    /**
     * Adds parentBrand to brands only when it is non-null and non-empty. For example, a null
     * parent brand yields an empty brands list.
     */
    public FulfillmentCentersRequest(String parentBrand, String pinCode) {
        this.brands = new ArrayList<>();
        if (parentBrand != null && !parentBrand.isEmpty()) {
            this.brands.add(parentBrand);
        }
        this.pinCode = pinCode;
        this.parentBrand = parentBrand;
    }

    public FulfillmentCentersRequest(String parentBrand, ArrayList<String> brandsId, String pinCode) {
        // Stores the caller's list itself, so later changes to that list show in this request. It
        // may be null.
        this.brands = brandsId;
        this.pinCode = pinCode;
        this.parentBrand = parentBrand;
    }

    protected FulfillmentCentersRequest(Parcel in) {
        // readStringList fills an existing list, so a new one is assigned first.
        in.readStringList(brands = new ArrayList<>());
        pinCode = in.readString();
        parentBrand = in.readString();
    }

    public FulfillmentCentersRequest() {
        brands = new ArrayList<>();
    }

    public static final Creator<FulfillmentCentersRequest> CREATOR = new Creator<FulfillmentCentersRequest>() {
        @Override
        public FulfillmentCentersRequest createFromParcel(Parcel in) {
            return new FulfillmentCentersRequest(in);
        }

        @Override
        public FulfillmentCentersRequest[] newArray(int size) {
            return new FulfillmentCentersRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(brands);
        dest.writeString(pinCode);
        dest.writeString(parentBrand);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
