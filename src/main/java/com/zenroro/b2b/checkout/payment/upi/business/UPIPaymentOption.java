/*
 * Payment option whose value is a Boolean selection flag plus an optional UPI ID string. The
 * parcel constructor reads the parent's state, then the flag, then the ID, in the same order
 * writeToParcel writes them. setValue keeps the inherited selected field equal to the value.
 */
package com.zenroro.b2b.checkout.payment.upi.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;

public class UPIPaymentOption extends PaymentListTransformAbstract<Boolean> {

    public static final Parcelable.Creator<UPIPaymentOption> CREATOR = new Parcelable.Creator<UPIPaymentOption>() {
        @Override
        public UPIPaymentOption createFromParcel(Parcel in) {
            return new UPIPaymentOption(in);
        }

        @Override
        public UPIPaymentOption[] newArray(int size) {
            return new UPIPaymentOption[size];
        }
    };

    /**
     * The UPI ID entered for this option; it can stay null when none has been set.
     */
    private String upiIDValue;

    @Override
    public int describeContents() {
        return 0;
    }
    public String getUpiIDValue() {
        return upiIDValue;
    }

    public void setUpiIDValue(String upiIDValue) {
        this.upiIDValue = upiIDValue;
    }

    public UPIPaymentOption() {
    }

    /**
     * Restores the flag through setValue so that selected and the stored value end up the same.
     */
    protected UPIPaymentOption(android.os.Parcel in) {
        super(in);
        setValue(in.readByte() == 1);
        upiIDValue = in.readString();
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(selected ? 1 : 0);
        dest.writeString(upiIDValue);
    }

    /**
     * Writes the value to the parent and mirrors it into selected, which writeToParcel saves; a
     * null Boolean here would fail on unboxing when selected is a boolean.
     */
    @Override
    public void setValue(Boolean selectedValue) {
        super.setValue(selectedValue);
        this.selected = selectedValue;
    }
}
