/*
 * Carries one account email and its type, parcelled as two strings in a fixed order.
 */
package com.zenroro.b2b.model.myaccount.newaccount;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An email address of the account; type "Primary" marks the main one.
 */
public class Email implements Parcelable {

    private String emailID;
    private String type;

    /**
     * Reads emailID then type, the order writeToParcel writes them; swapping either side would
     * exchange the two values silently.
     */
    protected Email(Parcel in) {
        emailID = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emailID);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Email> CREATOR = new Creator<Email>() {
        @Override
        public Email createFromParcel(Parcel in) {
            return new Email(in);
        }

        @Override
        public Email[] newArray(int size) {
            return new Email[size];
        }
    };

    public String getEmailID() {
        return emailID;
    }

    /**
     * MyAccountInteractor compares this with "Primary" exactly, so any other spelling or case
     * counts as not primary.
     */
    public String getType() {
        return type;
    }
}
