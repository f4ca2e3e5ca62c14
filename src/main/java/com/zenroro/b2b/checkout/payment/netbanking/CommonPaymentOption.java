/*
 * Payment option that holds one chosen CommonTransform plus the full list it was chosen from. It
 * goes into a Parcel as the superclass fields, then the chosen value, then the list. setValue
 * keeps the inherited selected flag in step with whether a value is set.
 */
package com.zenroro.b2b.checkout.payment.netbanking;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.common.CommonTransform;
import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;

public class CommonPaymentOption extends PaymentListTransformAbstract<CommonTransform> {
    public static final Creator<CommonPaymentOption> CREATOR = new Creator<CommonPaymentOption>() {
        @Override
        public CommonPaymentOption createFromParcel(Parcel in) {
            return new CommonPaymentOption(in);
        }

        @Override
        public CommonPaymentOption[] newArray(int size) {
            return new CommonPaymentOption[size];
        }
    };

    public CommonPaymentOption() {

    }

    protected CommonPaymentOption(Parcel in) {
        super(in);
        // Reads in the same order writeToParcel writes. A null chosen value passes through
        // setValue and leaves selected false.
        setValue((CommonTransform) in.readParcelable(CommonTransform.class.getClassLoader()));
        setAllValues(in.createTypedArrayList(CommonTransform.CREATOR));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(getValue(), flags);
        dest.writeTypedList(getAllValues());
    }

    @Override
    public void setValue(CommonTransform value) {
        super.setValue(value);
        // Setting any non-null value marks the option selected; setting null clears it.
        selected = value != null;
    }
}
