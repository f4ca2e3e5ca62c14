/*
 * A bank entry that also carries a row type and a selection flag, so one object can drive a list
 * row. It can travel in a Parcel through CREATOR and the Parcel constructor. init turns a plain
 * Bank into an unselected BANK row.
 */
package com.zenroro.b2b.checkout.payment.netbanking;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.payment.business.PaymentOptionResponse;

public class BankTransform extends PaymentOptionResponse.Bank {
    /**
     * Row-type codes kept in type; the value of HEAD (1) is also what
     * CommonPaymentAdapter.createView checks to pick the bank header layout.
     */
    public static final int HEAD = 1;
    public static final int BANK = 2;
    public static final int TITLE = 3;
    public static final Creator<BankTransform> CREATOR = new Creator<BankTransform>() {
        @Override
        public BankTransform createFromParcel(Parcel in) {
            return new BankTransform(in);
        }

        @Override
        public BankTransform[] newArray(int size) {
            return new BankTransform[size];
        }
    };
    private boolean isSelected;
    private int type;

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }

    protected BankTransform(Parcel in) {
        super(in);
        // Reads in the same order writeToParcel writes: superclass fields first, then the
        // selection flag as an int where 1 means true, then the row type.
        isSelected = in.readInt() == 1;
        type = in.readInt();
    }

    public BankTransform() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The boolean goes out as 1 or 0 because the constructor reads an int and treats only 1 as
        // true.
        dest.writeInt(isSelected ? 1 : 0);
        dest.writeInt(type);
    }

    /**
     * Copies code, name, favourite flag, id and image URL from the given bank, and resets
     * selection and type.
     */
    public void init(PaymentOptionResponse.Bank bank) {
        setSelected(false);
        setType(BankTransform.BANK);
        setBankCode(bank.getBankCode());
        setBankName(bank.getBankName());
        setFavourite(bank.isFavourite());
        setId(bank.getId());
        setImageUrl(bank.getImageUrl());
    }
}
