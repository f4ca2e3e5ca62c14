/*
 * Holds the account holder's first and last name and parcels them as two strings, first name
 * first.
 */
package com.zenroro.b2b.model.myaccount.newaccount;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The account holder's name, as read and as sent to update it.
 */
public class UserInfo implements Parcelable {

    private String firstName;
    private String lastName;

    /**
     * Reads in writeToParcel's order; a null name is written and read back as null.
     */
    protected UserInfo(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public String getFirstName() {
        return firstName;
    }

    /**
     * Only the first name can be changed in place; MyAccountInteractor reads it for the My Account
     * header, and a null UserInfo gives a null name there.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
