/*
 * Store or fulfilment-centre record with coordinates, a distance, an enabled flag, address and
 * contact strings, working days, opening hours and a list of brands, which can be flattened into a
 * Parcel and rebuilt. The Parcel constructor and writeToParcel walk the same sequence of three
 * doubles, one int flag, fourteen strings and the brand list. A new field must go in at the same
 * position in both methods, or every later value is misread. getInfo builds a one-line summary
 * from the name, street number, town and post code.
 */
package com.zenroro.b2b.model.storelocator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Store implements Parcelable {
    private double latitude;
    private double longitude;

    /**
     * A new list is assigned before readList because readList adds to whatever list it is given.
     */
    public Store(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        distance = in.readDouble();
        // Only 1 reads back as true; writeToParcel writes 1 or 0.
        storeEnabled = in.readInt() == 1 ? true : false;
        fcId = in.readString();
        fcName = in.readString();
        streetNo = in.readString();
        streetName = in.readString();
        town = in.readString();
        postCode = in.readString();
        city = in.readString();
        country = in.readString();
        contactPerson = in.readString();
        contactNo = in.readString();
        workingDays = in.readString();
        entityType = in.readString();
        openingTime = in.readString();
        closingTime = in.readString();

        brand = new ArrayList<>();
        in.readList(brand, Brand.class.getClassLoader());
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(distance);
        dest.writeInt(storeEnabled ? 1 : 0);
        dest.writeString(fcId);
        dest.writeString(fcName);
        dest.writeString(streetNo);
        dest.writeString(streetName);
        dest.writeString(town);
        dest.writeString(postCode);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(contactPerson);
        dest.writeString(contactNo);
        dest.writeString(workingDays);
        dest.writeString(entityType);
        dest.writeString(openingTime);
        dest.writeString(closingTime);
        dest.writeList(brand);
    }

    public static final Parcelable.Creator<Store> CREATOR = new Parcelable.Creator<Store>() {

        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        public Store[] newArray(int size) {
            return new Store[size];
        }
    };

    private double distance;
    private boolean storeEnabled;
    private String fcId;

    /**
     * Sets only fcId. The doubles stay 0.0, the flag stays false, the other strings stay null and
     * brand is the empty list from its initializer.
     */
    public Store(String fcId) {
        this.fcId = fcId;
    }

    private String fcName;

    public String getFcId() {
        return fcId;
    }

    public String getFcName() {
        return fcName;
    }

    public String getStreetNo() {
        return streetNo;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getTown() {
        return town;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    private String streetNo;
    private String streetName;
    private String town;

    /**
     * These box primitive fields, so they never return null; a store with no coordinates reports
     * 0.0.
     */
    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setBrand(List<Brand> brand) {
        this.brand = brand;
    }

    private String postCode;

    public String getContactNo() {
        return contactNo;
    }

    private String city;
    private String country;
    private String contactPerson;

    private String contactNo;

    public List<Brand> getBrand() {
        return brand;
    }

    private String workingDays;
    private String entityType;
    private String openingTime;
    private String closingTime;

    private List<Brand> brand = new ArrayList<>();

    public Double getDistance() {
        return distance;
    }

    /**
     * Plain concatenation with no null checks, so a missing part appears as the text "null". For
     * fcName "A", streetNo "12", town "B" and postCode "C1", the result is "A, 12  B : C1", with
     * two spaces before the town.
     */
    public String getInfo() {
        return fcName + ", " + streetNo + "  " + town + " : " + postCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
