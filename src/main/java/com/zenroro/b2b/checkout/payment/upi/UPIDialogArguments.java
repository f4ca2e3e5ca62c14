/*
 * Adds a message string to the card-input dialog's parcelable arguments; the public constructor
 * leaves the message null, and setMessage fills it afterwards. Parcelling writes the parent's
 * fields first and the message last, and the Parcel constructor reads them back in that order.
 */
package com.zenroro.b2b.checkout.payment.upi;

import android.os.Parcel;

import com.zenroro.b2b.checkout.payment.cards.CVVDialogArguments;
import com.zenroro.b2b.checkout.payment.cards.InputParam;

/**
 * Arguments of the UPI dialog: the input dialog's arguments plus the message under its title.
 */
public class UPIDialogArguments extends CVVDialogArguments {

    /**
     * The CREATOR builds this subclass, so arguments rebuilt from a parcel keep their message.
     */
    public static final Creator<UPIDialogArguments> CREATOR = new Creator<UPIDialogArguments>() {
        @Override
        public UPIDialogArguments createFromParcel(Parcel source) {
            return new UPIDialogArguments(source);
        }

        @Override
        public UPIDialogArguments[] newArray(int size) {
            return new UPIDialogArguments[size];
        }
    };

    private String message;

    public UPIDialogArguments(String cardNumber, boolean proccedToPlaceOrder, int maxDigits, int requestType, InputParam inputParam) {
        super(cardNumber, proccedToPlaceOrder, maxDigits, requestType, inputParam);
    }

    /**
     * super(in) must read first because writeToParcel writes the parent's fields before the
     * message; reading in any other order would shift every value.
     */
    protected UPIDialogArguments(Parcel in) {
        super(in);
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(message);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
