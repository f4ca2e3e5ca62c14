/*
 * Holds one payment card for checkout: token, masked number, holder name, type code, expiry parts
 * and text, CVV, bank and bin codes, selection and save flags, and a drawable id chosen from the
 * type code. It is filled either through setters or from a saved card via init, and both the type
 * setter and init pick the drawable. The expiry text is rebuilt whenever the month or year changes
 * while the year is non-empty. It crosses screens as a Parcel, and PaymentCardView sends it inside
 * its CVV click event.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.R;
import com.zenroro.b2b.model.myaccount.newaccount.SavedCard;

public class CardTransform implements Parcelable {
    public static final Parcelable.Creator<CardTransform> CREATOR = new Parcelable.Creator<CardTransform>() {
        @Override
        public CardTransform createFromParcel(Parcel source) {
            return new CardTransform(source);
        }

        @Override
        public CardTransform[] newArray(int size) {
            return new CardTransform[size];
        }
    };
    public static final String MAST = "MAST";
    public static final String VISA = "VISA";
    public static final String AMEX = "AMEX";
    public static final String DINR = "DINR";
    public static final String MAES = "MAES";
    public static final String RUPAY = "RUPAY";

    private boolean isSelected;
    /**
     * Drawable id chosen by setCardTypeResource. It is parcelled as is, not recomputed from
     * cardType on restore.
     */
    private int bankTypeResourceId;
    private String cvv;
    private String cardNumber;
    private String cardToken;
    private String cardHoldersName;
    private String cardType;
    private String expiryText;
    private String pgCode;
    private String cardNumberMorphed;
    /**
     * The year and month start as empty strings, so setExpMonth can call isEmpty on the year
     * before any year has been set.
     */
    private boolean saveForNextTransaction = false;
    private String expYear = "";
    private String expMonth = "";
    private String typeCode;
    private String bankCode;
    private String binNumber;

    public CardTransform() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Booleans are single bytes, and
     * nonzero means true.
     */
    protected CardTransform(Parcel in) {
        isSelected = in.readByte() != 0;
        saveForNextTransaction = in.readByte() != 0;
        cardNumberMorphed = in.readString();
        cardToken = in.readString();
        cardHoldersName = in.readString();
        cardType = in.readString();
        expiryText = in.readString();
        pgCode = in.readString();
        cvv = in.readString();
        cardNumber = in.readString();
        expYear = in.readString();
        expMonth = in.readString();
        bankTypeResourceId = in.readInt();
        typeCode = in.readString();
        bankCode = in.readString();
        binNumber=in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (saveForNextTransaction ? 1 : 0));
        dest.writeString(this.cardNumberMorphed);
        dest.writeString(this.cardToken);
        dest.writeString(this.cardHoldersName);
        dest.writeString(this.cardType);
        dest.writeString(this.expiryText);
        dest.writeString(this.pgCode);
        dest.writeString(this.cvv);
        dest.writeString(this.cardNumber);
        dest.writeString(this.expYear);
        dest.writeString(this.expMonth);
        dest.writeInt(this.bankTypeResourceId);
        dest.writeString(this.typeCode);
        dest.writeString(this.bankCode);
        dest.writeString(this.binNumber);
    }

    public boolean hasTypeCode() {
        // hasTypeCode and hasCVV treat null and empty alike, returning false for both.
        return typeCode != null && !typeCode.isEmpty();
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCardNumberMorphed(String cardNumberMorphed) {
        this.cardNumberMorphed = cardNumberMorphed;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getCvv() {
        return cvv;
    }

    public boolean hasCVV() {
        return cvv != null && !cvv.isEmpty();
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSaveForNextTransaction() {
        return saveForNextTransaction;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setSaveForNextTransaction(boolean saveForNextTransaction) {
        this.saveForNextTransaction = saveForNextTransaction;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setExpYear(String expYear) {
        // Expiry text is the month, a slash and the year without its first two characters: month
        // "04" with year "1234" gives "04/34". An empty year leaves expiryText unchanged, and a
        // one-character year makes substring throw.
        this.expYear = expYear;
        if (!expYear.isEmpty())
            expiryText = expMonth + "/" + expYear.substring(2, expYear.length());
    }

    public void setExpMonth(String expMonth) {
        // Rebuilds the text with the current year, so calling the two setters in either order ends
        // with the same text. Before any year is set, only expMonth changes.
        this.expMonth = expMonth;
        if (!expYear.isEmpty())
            expiryText = expMonth + "/" + expYear.substring(2, expYear.length());
    }

    public String getExpYear() {
        return expYear;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public void setCardHoldersName(String cardHoldersName) {
        this.cardHoldersName = cardHoldersName;
    }

    public void setCardType(String cardType) {
        // Also refreshes bankTypeResourceId. A null type keeps the previous id.
        this.cardType = cardType;
        setCardTypeResource(this.cardType);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getCardNumberMorphed() {
        return cardNumberMorphed;
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getCardHoldersName() {
        return cardHoldersName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getExpiryText() {
        return expiryText;
    }

    public int getBankTypeResourceId() {
        return bankTypeResourceId;
    }

    public String getPgCode() {
        return pgCode;
    }

    /**
     * Copies from a saved card. The card's bank code becomes cardType, the masked number is
     * lowercased, and expiryText is built directly from the saved month and year. expMonth,
     * expYear, cvv, cardNumber, typeCode and bankCode keep their current values.
     */
    public void init(SavedCard card) {
        this.cardToken = card.getCardToken();
        this.cardHoldersName = card.getCardname();
        this.cardNumberMorphed = card.getCardMorphedNumber().toLowerCase();
        this.expiryText = card.getExpMonth() + "/" + card.getExpYear().substring(2, card.getExpYear().length());
        this.cardType = card.getBankCode();
        this.isSelected = false;
        setCardTypeResource(cardType);
        this.pgCode = card.getPgCode();
        this.binNumber=card.getBankBin();
    }

    /**
     * Maps the six known type codes to their drawables. Any other non-null code falls back to the
     * Visa drawable, and null leaves the id unchanged, which is zero if it was never set.
     */
    private void setCardTypeResource(String cardType) {
        if (cardType != null)
            switch (cardType) {
                case MAST:
                    bankTypeResourceId = R.drawable.ic_mast;
                    break;
                case VISA:
                    bankTypeResourceId = R.drawable.ic_visa;
                    break;
                case AMEX:
                    bankTypeResourceId = R.drawable.ic_amex;
                    break;
                case MAES:
                    bankTypeResourceId = R.drawable.ic_mastero;
                    break;
                case DINR:
                    bankTypeResourceId = R.drawable.ic_diners;
                    break;
                case RUPAY:
                    bankTypeResourceId = R.drawable.ic_rupay;
                    break;
                default:
                    bankTypeResourceId = R.drawable.ic_visa;
                    break;
            }
    }

    public String getBinNumber() {
        return binNumber;
    }

    public void setBinNumber(String binNumber) {
        this.binNumber = binNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
