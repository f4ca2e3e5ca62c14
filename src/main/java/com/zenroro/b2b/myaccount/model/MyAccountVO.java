/*
 * Gathers the account screen data into one Parcelable: the home page object, address view objects,
 * saved cards, raw shipping addresses, user info and email. The no-argument constructor leaves
 * every field null and callers fill them through setters, so a getter returns null until its
 * setter has run.
 */
package com.zenroro.b2b.myaccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.payment.cards.CardTransform;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.myaccount.newaccount.UserInfo;

import java.util.List;

//Consolidated data object for My Account
public class MyAccountVO implements Parcelable {
    MyAccountHomeVO mainPage;
    /**
     * Each element wraps an AccShippingAddress, so this list and rawAddress can hold the same
     * addresses in two forms. Nothing here keeps the two in step.
     */
    List<MyAddressVO> addressVOList;
    List<CardTransform> paymentMethodsVOList;
    List<AccShippingAddress> rawAddress;
    UserInfo userInfo;
    String email;


    /**
     * Leaves all six fields null; apart from the Parcel constructor, this is the only way to
     * create an instance.
     */
    public MyAccountVO() {

    }

    /**
     * Reads the six fields in the same order writeToParcel writes them. The three lists come back
     * through each element type's CREATOR, and a list written as null is read back as null.
     */
    protected MyAccountVO(Parcel in) {
        mainPage = in.readParcelable(MyAccountHomeVO.class.getClassLoader());
        addressVOList = in.createTypedArrayList(MyAddressVO.CREATOR);
        paymentMethodsVOList = in.createTypedArrayList(CardTransform.CREATOR);
        rawAddress = in.createTypedArrayList(AccShippingAddress.CREATOR);
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        email = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mainPage, flags);
        dest.writeTypedList(addressVOList);
        dest.writeTypedList(paymentMethodsVOList);
        dest.writeTypedList(rawAddress);
        dest.writeParcelable(userInfo, flags);
        dest.writeString(email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyAccountVO> CREATOR = new Creator<MyAccountVO>() {
        @Override
        public MyAccountVO createFromParcel(Parcel in) {
            return new MyAccountVO(in);
        }

        @Override
        public MyAccountVO[] newArray(int size) {
            return new MyAccountVO[size];
        }
    };

    public MyAccountHomeVO getMainPage() {
        return mainPage;
    }

    public void setMainPage(MyAccountHomeVO mainPage) {
        this.mainPage = mainPage;
    }

    public List<MyAddressVO> getAddressVOList() {
        return addressVOList;
    }

    public void setAddressVOList(List<MyAddressVO> addressVOList) {
        this.addressVOList = addressVOList;
    }

    public List<CardTransform> getPaymentMethodsVOList() {
        return paymentMethodsVOList;
    }

    /**
     * Despite its name, this setter fills the same list that getPaymentMethodsVOList returns.
     */
    public void setSavedCardList(List<CardTransform> paymentMethodsVOList) {
        this.paymentMethodsVOList = paymentMethodsVOList;
    }

    public List<AccShippingAddress> getRawAddress() {
        return rawAddress;
    }

    public void setRawAddress(List<AccShippingAddress> rawAddress) {
        this.rawAddress = rawAddress;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
