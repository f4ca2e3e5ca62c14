/*
 * Parcelable arguments for the address screens. They carry a view type (one of three VIEW_
 * constants), a title, an optional address list and an operation code, plus the address id and
 * body an operation needs. Both constructors start the operation at GET. Only the account
 * constructor attaches a list; the other leaves it null. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them.
 */
package com.zenroro.b2b.myaccount.address;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import javax.annotation.Nullable;

public class MyAddressArguments implements Parcelable {
    /**
     * Operation codes 20 to 25; the adapter sends EDIT, REMOVE, DEFAULT and CLICK as event TYPE
     * values.
     */
    public static final int GET = 20;
    public static final int ADD = 21;
    public static final int EDIT = 22;
    public static final int REMOVE = 23;
    public static final int DEFAULT = 24;
    public static final int CLICK = 25;
    /**
     * View types 48 to 50, the only values ChooseAddressViewType accepts.
     */
    public static final int VIEW_SHIPPING_ADDRESS = 48;
    public static final int VIEW_RETURNS_ADDRESS = 49;
    public static final int VIEW_MYACCOUNT_ADDRESS = 50;
    public static final Creator<MyAddressArguments> CREATOR = new Creator<MyAddressArguments>() {
        @Override
        public MyAddressArguments createFromParcel(Parcel in) {
            return new MyAddressArguments(in);
        }

        @Override
        public MyAddressArguments[] newArray(int size) {
            return new MyAddressArguments[size];
        }
    };
    final int viewType;
    final String title;
    @Nullable
    List<AccShippingAddress> addressList;
    int type;
    String addressId;
    AccShippingAddress updateBody;

    public MyAddressArguments(List<AccShippingAddress> addressList, String title) {
        this.addressList = addressList;
        viewType = VIEW_MYACCOUNT_ADDRESS;
        type = GET;
        this.title = title;
    }

    public MyAddressArguments(@ChooseAddressViewType int viewType, String title) {
        this.viewType = viewType;
        this.addressList = null;
        type = GET;
        this.title = title;
    }


    /**
     * The read order must mirror writeToParcel field for field; reordering one without the other
     * shifts every later value. A null list written by writeTypedList comes back as null.
     */
    protected MyAddressArguments(Parcel in) {
        viewType = in.readInt();
        title = in.readString();
        type = in.readInt();
        addressList = in.createTypedArrayList(AccShippingAddress.CREATOR);
        addressId = in.readString();
        updateBody = in.readParcelable(AccShippingAddress.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(viewType);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeTypedList(addressList);
        dest.writeString(addressId);
        dest.writeParcelable(updateBody, flags);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getViewType() {
        return viewType;
    }

    @Nullable
    public List<AccShippingAddress> getAddressList() {
        return addressList;
    }

    public String getTitle() {
        return title;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public AccShippingAddress getUpdateBody() {
        return updateBody;
    }

    public void setUpdateBody(AccShippingAddress updateBody) {
        this.updateBody = updateBody;
    }

    /**
     * Source retention means the allowed values are checked only by lint and the compiler, not at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VIEW_SHIPPING_ADDRESS, VIEW_RETURNS_ADDRESS, VIEW_MYACCOUNT_ADDRESS})
    public @interface ChooseAddressViewType {
    }
}
