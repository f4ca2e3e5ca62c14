/*
 * Saved payment card that extends SupportedOption with card, bank and gateway details and can be
 * sent through a Parcel. The Parcel constructor first lets the superclass read its own fields,
 * then reads thirteen strings in exactly the order writeToParcel writes them, so both methods must
 * change together. Only the string fields travel through the Parcel, so the booleans expired and
 * isDefault take their default false on a card rebuilt from one.
 */
package com.zenroro.b2b.model.myaccount.newaccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.payment.business.SupportedOption;

public class SavedCard extends SupportedOption implements Parcelable {

    protected String cardToken;
    protected String cardType;
    protected String expMonth;
    protected String expYear;
    protected String cardname;
    protected String cardNickName;
    protected boolean expired;
    protected String cardMorphedNumber;
    protected boolean isDefault;
    protected String id;
    protected String typeCode;
    protected String bankCode;
    protected String bankBin;
    protected String pgCode;
    protected String cardMode;

    /**
     * Calls super(in) first because the superclass's fields sit at the front of the Parcel.
     * Reading any string before it would shift every later value into the wrong field.
     */
    protected SavedCard(Parcel in) {
        super(in);
        pgCode = in.readString();
        cardType = in.readString();
        cardToken = in.readString();
        expMonth = in.readString();
        expYear = in.readString();
        cardname = in.readString();
        bankCode = in.readString();
        cardNickName = in.readString();
        cardMorphedNumber = in.readString();
        id = in.readString();
        typeCode = in.readString();
        bankBin = in.readString();
        cardMode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first, then pgCode through cardMode, mirroring the Parcel
        // constructor's read order one for one.
        super.writeToParcel(dest, flags);
        dest.writeString(pgCode);
        dest.writeString(cardType);
        dest.writeString(cardToken);
        dest.writeString(expMonth);
        dest.writeString(expYear);
        dest.writeString(cardname);
        dest.writeString(bankCode);
        dest.writeString(cardNickName);
        dest.writeString(cardMorphedNumber);
        dest.writeString(id);
        dest.writeString(typeCode);
        dest.writeString(bankBin);
        dest.writeString(cardMode);
    }

    /**
     * Rebuilds a SavedCard through its own Parcel constructor. Because it is declared here, it
     * hides any CREATOR in SupportedOption for code that names SavedCard.CREATOR.
     */
    public static final Creator<SavedCard> CREATOR = new Creator<SavedCard>() {
        @Override
        public SavedCard createFromParcel(Parcel in) {
            return new SavedCard(in);
        }

        @Override
        public SavedCard[] newArray(int size) {
            return new SavedCard[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getPgCode() {
        return pgCode;
    }

    public void setPgCode(String pgCode) {
        this.pgCode = pgCode;
    }

    /**
     * Autoboxes the primitive flag, so the result is never null.
     */
    public Boolean getIsDefault() {
        return isDefault;
    }

    /**
     * Takes a Boolean but stores a primitive, so passing null throws NullPointerException on
     * unboxing.
     */
    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public void setExpMonth(String expMonth) {
        this.expMonth = expMonth;
    }

    public String getExpYear() {
        return expYear;
    }

    public void setExpYear(String expYear) {
        this.expYear = expYear;
    }

    public String getCardname() {
        return cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public String getCardNickName() {
        return cardNickName;
    }

    public void setCardNickName(String cardNickName) {
        this.cardNickName = cardNickName;
    }

    public String getCardMorphedNumber() {
        return cardMorphedNumber;
    }

    public void setCardMorphedNumber(String cardMorphedNumber) {
        this.cardMorphedNumber = cardMorphedNumber;
    }

    public Boolean getExpired() {
        return expired;
    }

    /**
     * Follows the same unboxing rule as setIsDefault, so a null argument throws
     * NullPointerException.
     */
    public void setExpired(Boolean expired) {
        this.expired = expired;
    }

    /**
     * Returns 0, declaring no file descriptors among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * cardMode, typeCode and bankBin have no setters and, within this class, are set only by the
     * Parcel constructor.
     */
    public String getCardMode() {
        return cardMode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getBankBin() {
        return bankBin;
    }

    /**
     * Primitive counterpart of getIsDefault, reading the same field.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public boolean isExpired() {
        return expired;
    }
}
