package com.zenroro.b2b.model.myaccount.newaccount;

import android.os.Parcel;

import com.zenroro.b2b.model.orders.newdetails.AddressDetails;

import java.util.Date;

/**
 * An address of the account's address book: the postal address plus its id, whether it is the
 * default, whether returns can be picked up from it, and when it last changed.
 */
public class AccShippingAddress extends AddressDetails {

    private String addressId;
    public boolean isDefault;
    private boolean isReturnable;
    private Date lastModifiedDate;

    public AccShippingAddress() {
    }

    /**
     * Reads the base fields first, then these in the order writeToParcel writes them.
     */
    protected AccShippingAddress(Parcel in) {
        super(in);
        addressId = in.readString();
        isDefault = in.readByte() != 0;
        isReturnable = in.readByte() != 0;
        long modified = in.readLong();
        lastModifiedDate = modified == -1 ? null : new Date(modified);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(addressId);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeByte((byte) (isReturnable ? 1 : 0));
        dest.writeLong(lastModifiedDate == null ? -1 : lastModifiedDate.getTime());
    }

    public static final Creator<AccShippingAddress> CREATOR = new Creator<AccShippingAddress>() {
        @Override
        public AccShippingAddress createFromParcel(Parcel in) {
            return new AccShippingAddress(in);
        }

        @Override
        public AccShippingAddress[] newArray(int size) {
            return new AccShippingAddress[size];
        }
    };

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isReturnable() {
        return isReturnable;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }
}
