/*
 * Carries a user info object plus an email and a phone string between Android components as a
 * Parcelable; the parcel constructor and writeToParcel must read and write the three fields in the
 * same order.
 */
package com.zenroro.b2b.myaccount.information;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.myaccount.newaccount.UserInfo;

public class MyInformationArguments implements Parcelable {
    UserInfo info ;
    String email ;
    String phone ;

    public MyInformationArguments(UserInfo info,String email,String phone){
        this.info = info ;
        this.email=email;
        this.phone=phone;

    }

    /**
     * Reads in exactly the order writeToParcel writes: info, then email, then phone. Reordering
     * either side would shift values into the wrong fields. The UserInfo class loader is passed so
     * the nested parcelable can be recreated.
     */
    protected MyInformationArguments(Parcel in) {
        info = in.readParcelable(UserInfo.class.getClassLoader());
        email = in.readString();
        phone = in.readString();
    }

    /**
     * The Parcelable mechanism looks up this static CREATOR to rebuild single instances and arrays
     * from a parcel.
     */
    public static final Creator<MyInformationArguments> CREATOR = new Creator<MyInformationArguments>() {
        @Override
        public MyInformationArguments createFromParcel(Parcel in) {
            return new MyInformationArguments(in);
        }

        @Override
        public MyInformationArguments[] newArray(int size) {
            return new MyInformationArguments[size];
        }
    };

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public UserInfo getInfo() {
        return info;
    }

    public void setInfo(UserInfo info) {
        this.info = info;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(info, flags);
        dest.writeString(email);
        dest.writeString(phone);
    }
}
