/*
 * Bundles an order's return or cancel inputs as a Parcelable, such as the ARGUMENTS extra
 * ReturnActivity reads. The public constructor derives the cash-on-delivery and pay-at-store flags
 * from the payment method text; the parcel path restores those flags as stored instead of deriving
 * them again.
 */
package com.zenroro.b2b.returns;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.orders.newdetails.AddressDetails;

public class ReturnArguments implements Parcelable {
    private static final String CASH_ON_DELIVERY = "Cash on Delivery";
    private static final String PAID_AT_STORE = "Paid at Store";
    AddressDetails address;
    String orderId;
    String paymentMethod;
    String paymentMethodDisplayName;
    boolean isCOD;
    boolean isCancel;
    boolean isPayAtStore;
    String itemId;

    public static final Creator<ReturnArguments> CREATOR = new Creator<ReturnArguments>() {
        @Override
        public ReturnArguments createFromParcel(Parcel in) {
            return new ReturnArguments(in);
        }

        @Override
        public ReturnArguments[] newArray(int size) {
            return new ReturnArguments[size];
        }
    };

    public ReturnArguments(String orderId, String itemId, AddressDetails address, String paymentMethod, String paymentMethodDisplayName, boolean isCancel) {
        this.orderId = orderId;
        this.address = address;
        this.paymentMethod = paymentMethod;
        this.paymentMethodDisplayName = paymentMethodDisplayName;
        this.itemId = itemId;
        this.isCancel = isCancel;
        // Case-insensitive match: 'Cash on Delivery' or 'paid at store' gives true, a null method
        // gives false.
        isCOD = paymentMethod != null && (paymentMethod.equalsIgnoreCase(CASH_ON_DELIVERY) || paymentMethod.equalsIgnoreCase(PAID_AT_STORE));
        // Only the store method sets this, so 'Paid at Store' makes both flags true while 'Cash on
        // Delivery' makes only isCOD true.
        this.isPayAtStore = paymentMethod != null && paymentMethod.equalsIgnoreCase(PAID_AT_STORE);
    }

    /**
     * Field order here must match writeToParcel exactly: orderId, address, both method strings,
     * isCOD, isCancel, itemId, isPayAtStore; a mismatch misreads every later value.
     */
    protected ReturnArguments(Parcel in) {
        orderId = in.readString();
        // The AddressDetails class loader is needed to rebuild the nested Parcelable.
        this.address = in.readParcelable(AddressDetails.class.getClassLoader());
        this.paymentMethod = in.readString();
        this.paymentMethodDisplayName = in.readString();
        this.isCOD = in.readByte() != 0;
        this.isCancel = in.readByte() != 0;
        this.itemId = in.readString();
        this.isPayAtStore = in.readByte() != 0;
    }

    public boolean isCOD() {
        return isCOD;
    }

    public boolean isPayAtStore() {
        return isPayAtStore;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeParcelable(address, flags);
        dest.writeString(paymentMethod);
        dest.writeString(paymentMethodDisplayName);
        // Flags go out as one byte each, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte((byte) (this.isCOD ? 1 : 0));
        dest.writeByte((byte) (this.isCancel ? 1 : 0));
        dest.writeString(this.itemId);
        dest.writeByte((byte) (this.isPayAtStore ? 1 : 0));
    }

    public String getOrderId() {
        return orderId;
    }

    public AddressDetails getAddress() {
        return address;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentMethodDisplayName() {
        return paymentMethodDisplayName;
    }

    public String getItemId() {
        return itemId;
    }

    public boolean isCancel() {
        return isCancel;
    }
}
