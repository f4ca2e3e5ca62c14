/*
 * Describes how the dialog's input field behaves: input type, character limit, validation regex,
 * hint, error text and a previous value, all carried through a Parcel. CVVInputView applies the
 * hint and input type in update, and uses the regex and error message in dispatchSearch. The
 * fields are package-private, so CVVDialogView writes hint directly.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.os.Parcel;
import android.os.Parcelable;

public class InputParam implements Parcelable {
    public static final Parcelable.Creator<InputParam> CREATOR = new Parcelable.Creator<InputParam>() {
        @Override
        public InputParam createFromParcel(Parcel in) {
            return new InputParam(in);
        }

        @Override
        public InputParam[] newArray(int size) {
            return new InputParam[size];
        }
    };
    /**
     * Zero until set. CVVInputView.update passes it straight to setInputType.
     */
    int textInputType;
    int maxCharacters;
    /**
     * Matched against the whole typed text with Pattern.matches. A null or empty value means no
     * regex check runs.
     */
    String regex;
    String hint;
    String errorMessage;
    String previousValue;

    public InputParam() {
    }

    public int getTextInputType() {
        return textInputType;
    }

    public void setTextInputType(int textInputType) {
        this.textInputType = textInputType;
    }

    public int getMaxCharacters() {
        return maxCharacters;
    }

    public void setMaxCharacters(int maxCharacters) {
        this.maxCharacters = maxCharacters;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getPreviousValue() {
        return previousValue;
    }

    public void setPreviousValue(String previousValue) {
        this.previousValue = previousValue;
    }

    /**
     * Reads two ints and then four strings, mirroring writeToParcel. Changing either side alone
     * shifts every later field.
     */
    protected InputParam(Parcel in) {
        textInputType = in.readInt();
        maxCharacters = in.readInt();
        regex = in.readString();
        hint = in.readString();
        errorMessage = in.readString();
        previousValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(textInputType);
        dest.writeInt(maxCharacters);
        dest.writeString(regex);
        dest.writeString(hint);
        dest.writeString(errorMessage);
        dest.writeString(previousValue);
    }
}
