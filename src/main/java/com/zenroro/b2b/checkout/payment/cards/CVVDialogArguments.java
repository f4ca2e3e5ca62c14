/*
 * Carries the inputs for the card entry dialog across a Parcel: a card number, whether entry
 * should go on to place the order, a digit limit, a request type and an InputParam, plus an
 * optional title, secondary button text, empty-input error and hint. The constructor sets the
 * first five, and only the InputParam can be replaced later. The four display strings are set
 * afterwards through setters. CVVDialogView.update reads every field to configure its input view.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.os.Parcel;
import android.os.Parcelable;

public class CVVDialogArguments implements Parcelable {
    public static final Parcelable.Creator<CVVDialogArguments> CREATOR = new Parcelable.Creator<CVVDialogArguments>() {
        @Override
        public CVVDialogArguments createFromParcel(Parcel source) {
            return new CVVDialogArguments(source);
        }

        @Override
        public CVVDialogArguments[] newArray(int size) {
            return new CVVDialogArguments[size];
        }
    };
    /**
     * Request-type codes stored in requestType. PaymentCardView sends ENTER_CVV as its
     * REQUEST_ACTION, and CVVDialogView copies the request type into the search event's TYPE
     * extra.
     */
    public static final int ENTER_OTP = 1;
    public static final int ENTER_CVV = 2;
    public static final int ENTER_UPI = 3;
    public static final int ENTER_OTP_LOYALTY = 4;

    private final String cardNumber;
    /**
     * CVVDialogView puts this value under PROCEEDS_TO_PLACE_ORDER in the search event's extras.
     */
    private final boolean proccedToPlaceOrder;
    /**
     * Length limit for the input. CVVDialogView applies it as an InputFilter only when it is above
     * zero, and CVVInputView treats it as the length the text must reach before dispatching.
     */
    private final int maxDigits;
    private final int requestType;
    private InputParam param;

    public InputParam getParam() {
        return param;
    }

    public void setParam(InputParam param) {
        this.param = param;
    }

    public int getRequestType() {
        return requestType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public boolean isProccedToPlaceOrder() {
        return proccedToPlaceOrder;
    }

    public int getMaxDigits() {
        return maxDigits;
    }

    /**
     * These are not constructor arguments, so callers set them after construction. Any of them may
     * be null, which writeString and readString carry through as null.
     */
    private String title, secondaryCta, emptyError, hint;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSecondaryCta() {
        return secondaryCta;
    }

    public void setSecondaryCta(String secondaryCta) {
        this.secondaryCta = secondaryCta;
    }

    public String getEmptyError() {
        return emptyError;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }

    public void setEmptyError(String emptyError) {
        this.emptyError = emptyError;
    }

    /**
     * Java evaluates the this(...) arguments left to right. So the reads run in writeToParcel's
     * order: string, byte, two ints, parcelable, then the four strings below.
     */
    protected CVVDialogArguments(Parcel in) {
        this(in.readString(), in.readByte() != 0, in.readInt(), in.readInt(), (InputParam) in.readParcelable(InputParam.class.getClassLoader()));
        title = in.readString();
        secondaryCta = in.readString();
        emptyError = in.readString();
        hint = in.readString();
    }

    public CVVDialogArguments(String cardNumber,
                              boolean proccedToPlaceOrder,
                              int maxDigits,
                              int requestType,
                              InputParam inputParam) {
        this.cardNumber = cardNumber;
        this.proccedToPlaceOrder = proccedToPlaceOrder;
        this.maxDigits = maxDigits;
        this.requestType = requestType;
        this.param=inputParam;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cardNumber);
        // A boolean goes out as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.proccedToPlaceOrder ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maxDigits);
        dest.writeInt(this.requestType);
        // Must match the read order of the parcel constructor
        dest.writeParcelable(this.param, flags);
        dest.writeString(this.title);
        dest.writeString(this.secondaryCta);
        dest.writeString(this.emptyError);
        dest.writeString(this.hint);
    }
}
