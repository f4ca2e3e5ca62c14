/*
 * Carries the outcome of the address-update screen as a Parcelable: either a saved address with
 * the id it replaces, or a looked-up PincodeDetails. writeToParcel and the Parcel constructor
 * handle address and then oldId, in matching order.
 */
package com.zenroro.b2b.myaccount.updateaddress;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.pincode.PincodeDetails;

public class UpdateAddressResult implements Parcelable {
    AccShippingAddress address;
    PincodeDetails pincodeDetails;
    /**
     * oldId is set only by the two-argument constructor or the Parcel; the PincodeDetails
     * constructor leaves both it and address null.
     */
    String oldId;

    public UpdateAddressResult(AccShippingAddress address, String oldId) {
        this.address = address;
        this.oldId = oldId;
    }

    public UpdateAddressResult(PincodeDetails pincodeDetails) {
        this.pincodeDetails = pincodeDetails;
    }

    protected UpdateAddressResult(Parcel in) {
        address = in.readParcelable(AccShippingAddress.class.getClassLoader());
        oldId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(address, flags);
        dest.writeString(oldId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpdateAddressResult> CREATOR = new Creator<UpdateAddressResult>() {
        @Override
        public UpdateAddressResult createFromParcel(Parcel in) {
            return new UpdateAddressResult(in);
        }

        @Override
        public UpdateAddressResult[] newArray(int size) {
            return new UpdateAddressResult[size];
        }
    };

    public AccShippingAddress getAddress() {
        return address;
    }

    public void setAddress(AccShippingAddress address) {
        this.address = address;
    }

    public String getOldId() {
        return oldId;
    }
}
