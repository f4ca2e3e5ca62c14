/*
 * Carries a social login account result: the account data, a token, the names of fields still
 * missing, and whether registration is complete. It is Parcelable so it can travel inside
 * SocialLoginParam, and its one constructor rebuilds it from a Parcel.
 */
package com.zenroro.b2b.myaccount.login.sociallogin.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.myaccount.newaccount.Data;

import java.util.List;

public class SocialUserAccount implements Parcelable {
    private Data account;
    private String token;
    private List<String> missingFields;
    private boolean registrationComplete;

    /**
     * The field order must match writeToParcel. A list written as null comes back as null from
     * createStringArrayList, and any nonzero byte reads as true.
     */
    public SocialUserAccount(Parcel in) {
         account  = in.readParcelable(Data.class.getClassLoader());
         token = in.readString();
         missingFields = in.createStringArrayList();
         registrationComplete = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(account, flags);
        dest.writeString(token);
        dest.writeStringList(missingFields);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (registrationComplete ? 1 : 0));
    }

    public static final Creator<SocialUserAccount> CREATOR = new Creator<SocialUserAccount>() {
        @Override
        public SocialUserAccount createFromParcel(Parcel in) {
            return new SocialUserAccount(in);
        }

        @Override
        public SocialUserAccount[] newArray(int size) {
            return new SocialUserAccount[size];
        }
    };

    public Data getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    public List<String> getMissingFields() {
        return missingFields;
    }

    public boolean isRegistrationComplete() {
        return registrationComplete;
    }
}
