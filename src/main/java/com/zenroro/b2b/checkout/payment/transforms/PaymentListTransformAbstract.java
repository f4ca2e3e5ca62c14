/*
 * A generic payment-list row: a type code taken from the constants below, a title, a selected flag
 * and a value of type T, plus gateway lists, bin number, charge text and loyalty details set by
 * callers. getViewType returns the same type code, so list code can tell rows apart and cast them,
 * as PaymentResultTransform does for SAVED_CARDS. Parcelling carries only selected, type, title,
 * paymentTypeCode, requestedPG and binNumber, in a fixed order; subclasses such as
 * CODPaymentOption call through and append their own fields after these.
 */
package com.zenroro.b2b.checkout.payment.transforms;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import com.zenroro.b2b.checkout.payment.business.Loyalty;
import com.zenroro.b2b.checkout.payment.paymentoverview.business.PaymentBasedDetails;
import com.zenroro.b2b.checkout.payment.placeorder.business.PricingOverallPaymentDetails;
import com.zenroro.b2b.core.mvp.view.IViewType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class PaymentListTransformAbstract<T> implements Parcelable , IViewType {

    /**
     * Row type codes stored in type and returned by getViewType; they are compared directly, so
     * each must stay distinct.
     */
    public static final int SAVED_CARDS = 0x1;
    public static final int DEBIT_CREDIT_CARD = 0x2;
    public static final int NET_BANKING = 0x3;
    public static final int COD = 0x4;
    public static final int AMOUNT = 0x5;
    public static final int PAYMENT_OPTIONS = 0x6;
    public static final int ERROR = 0x7;
    public static final int WALLET = 0x8;
    public static final int OTHER_WALLET = 0x9;
    public static final int UPI = 0xA;
    public static final int LOYALTY_TYPE = 0x10;


    /**
     * Always builds this base class; a subclass without its own CREATOR would be rebuilt as a
     * plain PaymentListTransformAbstract.
     */
    public static final Creator<PaymentListTransformAbstract> CREATOR = new Creator<PaymentListTransformAbstract>() {
        @Override
        public PaymentListTransformAbstract createFromParcel(Parcel source) {
            return new PaymentListTransformAbstract(source);
        }

        @Override
        public PaymentListTransformAbstract[] newArray(int size) {
            return new PaymentListTransformAbstract[size];
        }
    };

    /**
     * Protected so subclasses can keep it in step with their value, as CODPaymentOption does.
     */
    protected boolean selected;
    public PricingOverallPaymentDetails paymentDetails;
    /**
     * Starts true, also on objects rebuilt from a parcel, because it is not parcelled.
     */
    private boolean disablePaymentOptions = true;
    private SpannableStringBuilder paymentTitleBasedCharges;
    private String[] eligiblePGList;
    private String description;
    private String requestedPG;
    private PaymentBasedDetails paymentBasedDetails;
    private int type;
    private String title;
    private T value;
    private String binNumber;
    private Loyalty.PaymentDetailsLoyalty paymentDetailsLoyalty;
    private List<T> allValues;
    private String paymentTypeCode;

    public PaymentListTransformAbstract() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; value, allValues, eligiblePGList,
     * description and the detail objects are not parcelled and come back null.
     */
    protected PaymentListTransformAbstract(Parcel in) {
        this.selected = in.readByte() != 0;
        this.type = in.readInt();
        this.title = in.readString();
        paymentTypeCode = in.readString();
        requestedPG = in.readString();
        binNumber = in.readString();

    }

    public PricingOverallPaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(PricingOverallPaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    public boolean isDisablePaymentOptions() {
        return disablePaymentOptions;
    }

    public void setDisablePaymentOptions(boolean disablePaymentOptions) {
        this.disablePaymentOptions = disablePaymentOptions;
    }

    public SpannableStringBuilder getPaymentTitleBasedCharges() {
        return paymentTitleBasedCharges;
    }

    public void setPaymentTitleBasedCharges(SpannableStringBuilder paymentTitleBasedCharges) {
        this.paymentTitleBasedCharges = paymentTitleBasedCharges;
    }

    public String[] getEligiblePGList() {
        return eligiblePGList;
    }

    public void setEligiblePGList(String[] eligiblePGList) {
        this.eligiblePGList = eligiblePGList;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRequestedPG() {
        return requestedPG;
    }

    public void setRequestedPG(String requestedPG) {
        this.requestedPG = requestedPG;

    }

    /**
     * The overload is chosen by the argument's static type: a Loyalty.PaymentDetailsLoyalty goes
     * to paymentDetailsLoyalty and is read back through getPaymentDetailsLoyalty, not
     * getPaymentDetails.
     */
    public void setPaymentDetails(Loyalty.PaymentDetailsLoyalty paymentDetails) {
        this.paymentDetailsLoyalty = paymentDetails;
    }

    public Loyalty.PaymentDetailsLoyalty getPaymentDetailsLoyalty() {
        return paymentDetailsLoyalty;
    }

    public List<T> getAllValues() {
        return allValues;
    }

    public void setAllValues(List<T> allValues) {
        this.allValues = allValues;
    }

    public String getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public void setPaymentTypeCode(String paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(paymentTypeCode);
        dest.writeString(requestedPG);
        dest.writeString(binNumber);
    }

    public String getTitle() {
        return title;
    }

    public T getValue() {
        return value;
    }

    @Override
    public int getViewType() {
        return this.type;
    }

    public int getType() {
        return type;
    }

    public void setType(@PaymentListItemType int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public PaymentBasedDetails getPaymentBasedDetails() {
        return paymentBasedDetails;
    }

    public void setPaymentBasedDetails(PaymentBasedDetails paymentBasedDetails) {
        this.paymentBasedDetails = paymentBasedDetails;
    }

    /**
     * Scans eligiblePGList for an entry equal to razorpay ignoring case and returns it as stored,
     * so RazorPay in the list returns RazorPay; with no match it returns payu. The list must be
     * set before calling.
     */
    public String razorPayAvailable() {
        for (String s : eligiblePGList) {
            if (s.toLowerCase().equals("razorpay")) {
                return s;
            }
        }
        return "payu";
    }

    public String getBinNumber() {
        return binNumber;
    }

    public void setBinNumber(String binNumber) {
        this.binNumber = binNumber;
    }


    /**
     * Kept only in source, so it is gone at runtime and setType still accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PaymentListItemType {
    }
}
