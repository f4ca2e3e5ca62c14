/*
 * Carries the inputs for the address-update screen through a Parcel: a mode tag, a title, a
 * pincode and up to two shipping addresses. Each constructor picks the mode from what it receives.
 * An old address with a title, or an old and a new address, gives EDIT. A single new address, or
 * no argument, gives ADD. A pincode string gives PINCODE. The Parcel constructor rebuilds the
 * object by reading fields in the order writeToParcel writes them.
 */
package com.zenroro.b2b.myaccount.updateaddress;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;

public class UpdateAddressArguments implements Parcelable {

    /**
     * Mode tags stored in type; the code here only compares them as distinct values, and setType
     * can overwrite the mode after construction.
     */
    public final static int ADD = 31;
    public final static int EDIT = 32;
    public final static int PINCODE = 33;

    /**
     * title is final, so each constructor sets it once: the caller's text, "Add Address" for the
     * no-argument form, or an empty string otherwise.
     */
    final String title;
    String pincode;
    AccShippingAddress oldAddress;
    AccShippingAddress newAddress;
    int type;

    public UpdateAddressArguments(AccShippingAddress oldAddress, String title) {
        this.oldAddress = oldAddress;
        this.type = EDIT;
        this.title = title;
    }

    public UpdateAddressArguments(AccShippingAddress oldAddress, AccShippingAddress newAddress) {
        this.oldAddress = oldAddress;
        this.newAddress = newAddress;
        this.type = EDIT;
        this.title = "";
    }

    public UpdateAddressArguments(AccShippingAddress newAddress) {
        this.newAddress = newAddress;
        this.type = ADD;
        this.title = "";
    }

    public UpdateAddressArguments() {
        this.title = "Add Address";
        this.type = ADD;
    }

    public UpdateAddressArguments(String pincode) {
        this.pincode = pincode;
        this.type = PINCODE;
        this.title = "";
    }

    /**
     * Reads title, type, pincode, old address and new address in exactly the order writeToParcel
     * writes them; reordering either side shifts every later value read.
     */
    protected UpdateAddressArguments(Parcel in) {
        title = in.readString();
        type = in.readInt();
        pincode = in.readString();
        oldAddress = in.readParcelable(AccShippingAddress.class.getClassLoader());
        newAddress = in.readParcelable(AccShippingAddress.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(pincode);
        dest.writeParcelable(oldAddress, flags);
        dest.writeParcelable(newAddress, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public static final Creator<UpdateAddressArguments> CREATOR = new Creator<UpdateAddressArguments>() {
        @Override
        public UpdateAddressArguments createFromParcel(Parcel in) {
            return new UpdateAddressArguments(in);
        }

        @Override
        public UpdateAddressArguments[] newArray(int size) {
            return new UpdateAddressArguments[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public AccShippingAddress getOldAddress() {
        return oldAddress;
    }

    public void setOldAddress(AccShippingAddress oldAddress) {
        this.oldAddress = oldAddress;
    }

    public AccShippingAddress getNewAddress() {
        return newAddress;
    }
}
