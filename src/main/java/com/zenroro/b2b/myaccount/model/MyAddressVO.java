/*
 * Turns one shipping address into the values an address row shows: id, name, mobile, a single
 * formatted address line, a default label, an enabled flag and two visibility values. The item
 * value passed at construction picks which of the selection control and the overflow control is
 * visible, and whether the row is enabled. The raw address is kept alongside, and setters let
 * callers change the text fields later.
 */
package com.zenroro.b2b.myaccount.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;

//VO object used for Address view
public class MyAddressVO implements Parcelable {

    /**
     * Both visibility fields hold View constants and are final, so they are fixed once the
     * constructor or the Parcel read sets them.
     */
    private final int selectionVisibility;
    private final int overflowVisibility;
    private String addressId;
    private String name;
    private String mobile;
    private String addressString;
    private AccShippingAddress raw;
    private boolean isDefault;
    /**
     * Starts true, so a row built from a null address stays enabled.
     */
    private boolean isEnabled = true;
    private String defaultString;

    /**
     * Reads the ten fields in the same order writeToParcel writes them, with the booleans stored
     * as single bytes.
     */
    protected MyAddressVO(Parcel in) {
        selectionVisibility = in.readInt();
        overflowVisibility = in.readInt();
        addressId = in.readString();
        name = in.readString();
        mobile = in.readString();
        addressString = in.readString();
        raw = in.readParcelable(AccShippingAddress.class.getClassLoader());
        isDefault = in.readByte() != 0;
        isEnabled = in.readByte() != 0;
        defaultString = in.readString();
    }


    public MyAddressVO(AccShippingAddress raw, int itemValue) {
        if (raw != null) {
            this.isDefault = raw.isDefault;
            this.addressId = raw.getAddressId();
            this.raw = raw;
            this.name = raw.getName();
            this.mobile = raw.getMobileNumber();
            this.addressString = getFormatedAddressString(raw);
            // The label is derived from isDefault both here and in setDefault; only
            // setDefaultString can make it disagree with the flag.
            this.defaultString = isDefault ? " (default)" : "";

            // 49: address selection dialog, 50: address book
            switch (itemValue) {
                // In selection mode, the row is enabled only when the address reports itself
                // returnable.
                case 49:
                    overflowVisibility = View.GONE;
                    selectionVisibility = View.VISIBLE;
                    this.isEnabled = raw.isReturnable();
                    break;
                case 50:
                    selectionVisibility = View.GONE;
                    overflowVisibility = View.VISIBLE;
                    this.isEnabled = true;
                    break;
                // Any other item value shows the selection control as 49 does, but keeps the row
                // enabled regardless of returnability.
                default:
                    overflowVisibility = View.GONE;
                    selectionVisibility = View.VISIBLE;
                    this.isEnabled = true;
                    break;
            }
        } else {
            // With no address, the text fields and raw stay null and isDefault stays false. Only
            // the overflow control shows.
            selectionVisibility = View.GONE;
            overflowVisibility = View.VISIBLE;
        }


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(selectionVisibility);
        dest.writeInt(overflowVisibility);
        dest.writeString(addressId);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(addressString);
        dest.writeParcelable(raw, flags);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeByte((byte) (isEnabled ? 1 : 0));
        dest.writeString(defaultString);
    }

    public static final Creator<MyAddressVO> CREATOR = new Creator<MyAddressVO>() {
        @Override
        public MyAddressVO createFromParcel(Parcel in) {
            return new MyAddressVO(in);
        }

        @Override
        public MyAddressVO[] newArray(int size) {
            return new MyAddressVO[size];
        }
    };

    /**
     * Joins the first line, second line, city and state, each only when non-null and nonempty and
     * each followed by ", ". It then adds "Pin " and the pincode when the pincode is not null, and
     * finally drops any trailing ", " left when there is no pincode. For example, first line "12
     * Main St", an empty second line, city "Springfield", state "State" and no pincode give "12
     * Main St, Springfield, State". With pincode 123456 the result ends in ", State, Pin 123456".
     * An address with nothing set gives an empty string.
     */
    private String getFormatedAddressString(AccShippingAddress a) {
        String addressString = "";

        if (a.getFirstLine() != null && !a.getFirstLine().isEmpty()) {
            addressString = addressString + a.getFirstLine() + ", ";
        }
        if (a.getSecondLine() != null && !a.getSecondLine().isEmpty()) {
            addressString = addressString + a.getSecondLine() + ", ";
        }
        if (a.getCity() != null && !a.getCity().isEmpty()) {
            addressString = addressString + a.getCity() + ", ";
        }
        if (a.getState() != null && !a.getState().isEmpty()) {
            addressString = addressString + a.getState() + ", ";
        }
        if (a.getPincode() != null) {
            addressString = addressString+"Pin "+a.getPincode();
        }

        if(addressString.endsWith(", ")) {
            return addressString.substring(0,addressString.length()-2);
        }
        return addressString;

    }

    public int getSelectionVisibility() {
        return selectionVisibility;
    }

    public int getOverflowVisibility() {
        return overflowVisibility;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddressString() {
        return addressString;
    }

    public void setAddressString(String addressString) {
        this.addressString = addressString;
    }

    public AccShippingAddress getRaw() {
        return raw;
    }

    public void setRaw(AccShippingAddress raw) {
        this.raw = raw;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        // Recomputes the label together with the flag, so the two stay in step.
        isDefault = aDefault;
        defaultString = isDefault ? " (default)" : "";
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public String getDefaultString() {
        return defaultString;
    }

    /**
     * Sets the label directly, without touching isDefault.
     */
    public void setDefaultString(String s) {
        this.defaultString = s;
    }
}
