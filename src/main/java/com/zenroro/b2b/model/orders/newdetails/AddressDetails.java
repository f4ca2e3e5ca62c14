/*
 * Holds a postal address with its id, contact number and coordinates, and parcels it as eight
 * strings followed by two doubles. AccShippingAddress extends it, calls super.writeToParcel and
 * super(in) first, then appends its own fields, so this base layout must stay identical on both
 * sides or every subclass field is read from the wrong place. The no-argument constructor leaves
 * all strings null and both coordinates at 0.0.
 */
package com.zenroro.b2b.model.orders.newdetails;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A postal address as the server sends it with an order (delivery or store address).
 */
public class AddressDetails implements Parcelable {

    private String id;
    private String name;
    private String firstLine;
    private String secondLine;
    private String city;
    private String state;
    private String pincode;
    private String mobileNumber;
    private double latitude;
    private double longitude;

    public AddressDetails() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected AddressDetails(Parcel in) {
        id = in.readString();
        name = in.readString();
        firstLine = in.readString();
        secondLine = in.readString();
        city = in.readString();
        state = in.readString();
        pincode = in.readString();
        mobileNumber = in.readString();
        // The doubles come last; a new field must go at the same position in both methods, and
        // ahead of any subclass fields that follow it in the parcel.
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(firstLine);
        dest.writeString(secondLine);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(pincode);
        dest.writeString(mobileNumber);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds the base type only; a parcelled AccShippingAddress must be read with that class's own
     * CREATOR, which also consumes the appended fields.
     */
    public static final Creator<AddressDetails> CREATOR = new Creator<AddressDetails>() {
        @Override
        public AddressDetails createFromParcel(Parcel in) {
            return new AddressDetails(in);
        }

        @Override
        public AddressDetails[] newArray(int size) {
            return new AddressDetails[size];
        }
    };

    /**
     * The id and the coordinates have no setters; each editable text field (name, both lines,
     * city, state, pincode, mobile number) has one.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstLine() {
        return firstLine;
    }

    public void setFirstLine(String firstLine) {
        this.firstLine = firstLine;
    }

    public String getSecondLine() {
        return secondLine;
    }

    public void setSecondLine(String secondLine) {
        this.secondLine = secondLine;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
