/*
 * Card payment option holding the selected CardTransform, the full card list and a nested map of
 * card-type strings. These are parcelled after whatever the superclass writes, and reading must
 * mirror that order: superclass, value, list, then map. Setting a value marks the option selected,
 * and setting null clears that flag.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;

import java.util.HashMap;

public class CardPaymentOption extends PaymentListTransformAbstract<CardTransform> {

    public HashMap<String, HashMap<String, String>> getCardType() {
        return cardType;
    }

    public void setCardType(HashMap<String, HashMap<String, String>> cardType) {
        this.cardType = cardType;
    }

    private HashMap<String, HashMap<String, String>> cardType;

    public CardPaymentOption() {
    }

    protected CardPaymentOption(Parcel in) {
        super(in);
        setValue((CardTransform) in.readParcelable(CardTransform.class.getClassLoader()));
        setAllValues(in.createTypedArrayList(CardTransform.CREATOR));
        // readHashMap returns an untyped map, which is stored as the nested String map that
        // writeMap wrote.
        setCardType(in.readHashMap(CardPaymentOption.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(getValue(), flags);
        dest.writeTypedList(getAllValues());
        dest.writeMap(cardType);
    }

    public static final Parcelable.Creator<CardPaymentOption> CREATOR = new Parcelable.Creator<CardPaymentOption>() {
        @Override
        public CardPaymentOption createFromParcel(Parcel in) {
            return new CardPaymentOption(in);
        }

        @Override
        public CardPaymentOption[] newArray(int size) {
            return new CardPaymentOption[size];
        }
    };

    @Override
    public void setValue(CardTransform value) {
        super.setValue(value);
        selected = value != null;
    }
}
