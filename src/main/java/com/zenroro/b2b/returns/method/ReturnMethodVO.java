/*
 * Carries one return method through Android parcels and copies. The parcel constructor must read
 * the fields in exactly the order writeToParcel writes them: first the texts, then the selection
 * flag, type, visibility value and address fields. The CREATOR builds instances from a parcel, and
 * clone gives an independent field-by-field copy that can be changed without touching the
 * original.
 */
package com.zenroro.b2b.returns.method;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One way to send an item back (type REVERSEPICKUP or SELFSHIP): its texts, the address it uses
 * (the pick-up address id, or the store's fcId for self-ship) and whether the user chose it.
 */
public class ReturnMethodVO implements Parcelable, Cloneable {
    private String title;
    private String description;
    private boolean selected;
    private String type;
    private int changeVisibility;
    private String address;
    private String addressTitle;
    private String addressId;
    private String pincode;
    private String fcId;

    /**
     * Android finds this static CREATOR by name to rebuild instances from a parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<ReturnMethodVO> CREATOR = new Creator<ReturnMethodVO>() {
        @Override
        public ReturnMethodVO createFromParcel(Parcel in) {
            return new ReturnMethodVO(in);
        }

        @Override
        public ReturnMethodVO[] newArray(int size) {
            return new ReturnMethodVO[size];
        }
    };

    public ReturnMethodVO() {
    }

    /**
     * Reads each field in the same order writeToParcel writes it. Adding, removing or reordering a
     * field on one side only would shift every later value into the wrong field.
     */
    protected ReturnMethodVO(Parcel in) {
        title = in.readString();
        description = in.readString();
        // A Parcel has no boolean read here, so the flag travels as one byte: 1 for true and 0 for
        // false, matching the byte written below.
        selected = in.readByte() != 0;
        type = in.readString();
        changeVisibility = in.readInt();
        address = in.readString();
        addressTitle = in.readString();
        addressId = in.readString();
        pincode = in.readString();
        fcId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        // Writes the mirror of the byte read in the constructor, so true becomes 1 and false
        // becomes 0.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(type);
        dest.writeInt(changeVisibility);
        dest.writeString(address);
        dest.writeString(addressTitle);
        dest.writeString(addressId);
        dest.writeString(pincode);
        dest.writeString(fcId);
    }

    @Override
    public int describeContents() {
        // The parcel holds only strings, an int and a byte, with no file descriptors, so no
        // content flags are reported.
        return 0;
    }

    @Override
    public ReturnMethodVO clone() {
        try {
            return (ReturnMethodVO) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone cannot throw here; the exception is
            // only rethrown unchecked to satisfy the compiler.
            throw new AssertionError(e);
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setChangeVisibility(int changeVisibility) {
        this.changeVisibility = changeVisibility;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getFcId() {
        return fcId;
    }

    public void setFcId(String fcId) {
        this.fcId = fcId;
    }
}
