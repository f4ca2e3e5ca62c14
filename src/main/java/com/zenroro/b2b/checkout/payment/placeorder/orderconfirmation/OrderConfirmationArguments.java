/*
 * Carries what the confirmation screen needs across an intent: phone, email, order ID, a
 * store-order flag and a title. The Parcel constructor and writeToParcel must read and write the
 * fields in the same order, with the boolean stored as one byte. CREATOR lets the framework
 * rebuild the object from the "ARGUMENTS" extra.
 */
package com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderConfirmationArguments implements Parcelable {

    private final String phone;
    private final String email;
    private final String orderID;
    private final boolean hasStoreOrder;
    /**
     * The only non-final field; setTitle can change it after construction.
     */
    String title;

    protected OrderConfirmationArguments(Parcel in) {
        phone = in.readString();
        email = in.readString();
        orderID = in.readString();
        // writeToParcel writes 1 for true and 0 for false; any non-zero byte reads back as true.
        hasStoreOrder = in.readByte() != 0;
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(orderID);
        dest.writeByte((byte) (hasStoreOrder ? 1 : 0));
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getOrderID() {
        return orderID;
    }

    public boolean isHasStoreOrder() {
        return hasStoreOrder;
    }

    /**
     * A null phone and an empty phone both count as no phone, which drops the SMS wording in the
     * view.
     */
    public boolean hasPhone() {
        return (phone != null) && !phone.isEmpty();
    }

    public static final Creator<OrderConfirmationArguments> CREATOR = new Creator<OrderConfirmationArguments>() {
        @Override
        public OrderConfirmationArguments createFromParcel(Parcel in) {
            return new OrderConfirmationArguments(in);
        }

        @Override
        public OrderConfirmationArguments[] newArray(int size) {
            return new OrderConfirmationArguments[size];
        }
    };

    public OrderConfirmationArguments(String phone, String email, String orderID, boolean hasStoreOrder, String title) {
        this.phone = phone;
        this.email = email;
        this.orderID = orderID;
        this.hasStoreOrder = hasStoreOrder;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
