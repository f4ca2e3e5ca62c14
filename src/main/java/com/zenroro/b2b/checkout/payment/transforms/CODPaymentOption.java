/*
 * A payment-list row whose value is a Boolean kept in step with the inherited selected flag; it
 * parcels the base fields first and then appends that flag as an int.
 */
package com.zenroro.b2b.checkout.payment.transforms;

import android.os.Parcel;
import android.os.Parcelable;

public class CODPaymentOption extends PaymentListTransformAbstract<Boolean> {

    public static final Parcelable.Creator<CODPaymentOption> CREATOR = new Parcelable.Creator<CODPaymentOption>() {
        @Override
        public CODPaymentOption createFromParcel(Parcel source) {
            return new CODPaymentOption(source);
        }

        @Override
        public CODPaymentOption[] newArray(int size) {
            return new CODPaymentOption[size];
        }
    };

    public CODPaymentOption() {
    }

    protected CODPaymentOption(Parcel in) {
        super(in);
        // Must come after super(in) because writeToParcel appends the int after the base fields; a
        // stored 1 becomes setValue(true), which also sets selected back to true.
        setValue(in.readInt() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(selected ? 1 : 0);
    }

    @Override
    public void setValue(Boolean value) {
        super.setValue(value);
        // Mirrors the value into selected so that isSelected and writeToParcel both reflect it.
        selected = value;
    }
}
