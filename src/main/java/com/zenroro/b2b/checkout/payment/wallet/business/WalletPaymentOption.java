/*
 * Payment option whose value is a WalletDetails object; the option counts as selected exactly when
 * that value is non-null. Parcelling writes the parent's state followed by the wallet details, and
 * the parcel constructor reads them back in that order.
 */
package com.zenroro.b2b.checkout.payment.wallet.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;

public class WalletPaymentOption extends PaymentListTransformAbstract<WalletDetails> {

    public WalletPaymentOption() {
    }

    protected WalletPaymentOption(android.os.Parcel in) {
        super(in);
        // WalletDetails' own class loader is passed so the nested Parcelable can be rebuilt; going
        // through setValue also recomputes selected.
        setValue((WalletDetails) in.readParcelable(WalletDetails.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(getValue(), flags);
    }


    public static final Parcelable.Creator<WalletPaymentOption> CREATOR = new Parcelable.Creator<WalletPaymentOption>() {
        @Override
        public WalletPaymentOption createFromParcel(Parcel source) {
            return new WalletPaymentOption(source);
        }

        @Override
        public WalletPaymentOption[] newArray(int size) {
            return new WalletPaymentOption[size];
        }
    };

    @Override
    public void setValue(WalletDetails walletDetails) {
        super.setValue(walletDetails);
        // A null wallet clears the selection, a non-null one sets it, so selected never disagrees
        // with the value.
        this.selected = (walletDetails != null);
    }
}
