/*
 * Extends ShippingRequestBody.ShippingMethod with a store id and a quantity, and writes the
 * quantity to the parcel after the superclass fields.
 */
package com.zenroro.b2b.checkout.payment.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;

public class ProductPaymentItem extends ShippingRequestBody.ShippingMethod {


    public static final Parcelable.Creator<ProductPaymentItem> CREATOR = new Parcelable.Creator<ProductPaymentItem>() {
        @Override
        public ProductPaymentItem createFromParcel(Parcel in) {
            return new ProductPaymentItem(in);
        }

        @Override
        public ProductPaymentItem[] newArray(int size) {
            return new ProductPaymentItem[size];
        }
    };
    private final int qty;

    public ProductPaymentItem(String tagId, String displayValue, String storeId, int quantity) {
        super(tagId, displayValue);
        // storeId is an inherited field, assigned here after the superclass constructor has run.
        this.storeId = storeId;
        this.qty = quantity;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(qty);
    }

    /**
     * Reads the superclass fields first and then qty, matching the order in which writeToParcel
     * writes them.
     */
    protected ProductPaymentItem(Parcel in) {
        super(in);
        qty = in.readInt();
    }
}
