/*
 * Holds the data for the account home page: a user name, a phone number and a list of product
 * entries. The fields can be replaced through setters after construction. The object is
 * Parcelable, and MyAccountVO embeds it as its main page.
 */
package com.zenroro.b2b.myaccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.pdp.productdetails.ProductInfoVOTransform;

import java.util.List;

public class MyAccountHomeVO implements Parcelable {
    String userName;
    String phoneNumber;
    List<ProductInfoVOTransform> items;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setItems(List<ProductInfoVOTransform> items) {
        this.items = items;
    }

    public boolean hasItems() {
        // A null list and an empty list both count as having no items.
        return  items != null && !items.isEmpty();
    }

    public MyAccountHomeVO(String userName, String phoneNumber, List<ProductInfoVOTransform> items) {
        this.userName = userName;
        this.phoneNumber = phoneNumber;
        this.items = items;
    }

    protected MyAccountHomeVO(Parcel in) {
        userName = in.readString();
        phoneNumber = in.readString();
        // Rebuilds the list with the product type's CREATOR, in the order writeToParcel wrote it.
        // A list written as null is read back as null rather than empty, so hasItems is the check
        // that covers both cases.
        items = in.createTypedArrayList(ProductInfoVOTransform.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(phoneNumber);
        dest.writeTypedList(items);
    }

    public static final Creator<MyAccountHomeVO> CREATOR = new Creator<MyAccountHomeVO>() {
        @Override
        public MyAccountHomeVO createFromParcel(Parcel in) {
            return new MyAccountHomeVO(in);
        }

        @Override
        public MyAccountHomeVO[] newArray(int size) {
            return new MyAccountHomeVO[size];
        }
    };

    public String getUserName() {
        return userName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public List<ProductInfoVOTransform> getItems() {
        return items;
    }
}
