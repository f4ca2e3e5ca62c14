/*
 * Parcelable launch argument for the orders screen. It says whether to open the list or one
 * order's details and, for details, carries the order id. writeToParcel writes the type and then
 * the id, and the Parcel constructor reads them back in that same order.
 */
package com.zenroro.b2b.myorder;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MyOrderArgument implements Parcelable {
    public static final int ORDER_LIST = 39;
    public static final int ORDER_DETAILS = 40;
    private final @MyOrderArgument.MyOrderTypes
    int type;
    private String orderId;

    /**
     * With this constructor, orderId stays null.
     */
    public MyOrderArgument(@MyOrderArgument.MyOrderTypes int type) {
        this.type = type;
    }

    /**
     * Passing an id always selects the details view.
     */
    public MyOrderArgument(String orderId) {
        this.orderId = orderId;
        type = ORDER_DETAILS;
    }

    protected MyOrderArgument(Parcel in) {
        // Any value other than ORDER_DETAILS falls back to the order list
        type = in.readInt() != ORDER_DETAILS ? ORDER_LIST : ORDER_DETAILS;
        orderId = in.readString();
    }

    public static final Creator<MyOrderArgument> CREATOR = new Creator<MyOrderArgument>() {
        @Override
        public MyOrderArgument createFromParcel(Parcel in) {
            return new MyOrderArgument(in);
        }

        @Override
        public MyOrderArgument[] newArray(int size) {
            return new MyOrderArgument[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(orderId);
    }

    /**
     * Limits type arguments to the two view constants at compile time; the annotation is not kept
     * at run time.
     */
    @IntDef({MyOrderArgument.ORDER_LIST, MyOrderArgument.ORDER_DETAILS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MyOrderTypes {

    }
}
