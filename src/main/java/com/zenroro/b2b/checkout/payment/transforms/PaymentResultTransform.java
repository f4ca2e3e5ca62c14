/*
 * Holds the payment list rows, the currently selected option, payment-based and loyalty details,
 * and the current month and year. hasPaymentOptions and hasMulttippleCards inspect the row list,
 * the latter by its SAVED_CARDS view type. Only the selected option survives parcelling; every
 * other field must be set again after a restore.
 */
package com.zenroro.b2b.checkout.payment.transforms;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.payment.business.Loyalty;
import com.zenroro.b2b.checkout.payment.paymentoverview.business.PaymentBasedDetails;
import com.zenroro.b2b.core.mvp.view.IViewType;

import java.util.List;

public class PaymentResultTransform implements Parcelable {

    public static final Creator<PaymentResultTransform> CREATOR = new Creator<PaymentResultTransform>() {
        @Override
        public PaymentResultTransform createFromParcel(Parcel source) {
            return new PaymentResultTransform(source);
        }

        @Override
        public PaymentResultTransform[] newArray(int size) {
            return new PaymentResultTransform[size];
        }
    };
    /**
     * Mixed row types told apart by getViewType; rows whose view type is SAVED_CARDS must be
     * PaymentListTransformAbstract instances.
     */
    private List<IViewType> paymentListItems;
    private PaymentListTransformAbstract selectedPaymentOption;
    private PaymentBasedDetails paymentBasedDetails;
    private Loyalty loyalty;
    private int currentMonth;
    private int currentYear;

    public int getCurrentMonth() {
        return currentMonth;
    }

    public int getCurrentYear() {
        return currentYear;
    }

    public void setCurrentMonth(int currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void setCurrentYear(int currentYear) {
        this.currentYear = currentYear;
    }

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public PaymentResultTransform() {
    }

    protected PaymentResultTransform(Parcel in) {
        // writeParcelable stores the class name, so a subclass such as CODPaymentOption comes back
        // through its own CREATOR; the other fields stay null or zero.
        selectedPaymentOption = in.readParcelable(PaymentListTransformAbstract.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(selectedPaymentOption, flags);
    }

    public void setPaymentListItems(List<IViewType> items) {
        this.paymentListItems = items;
    }

    public void setSelectedPaymentOption(PaymentListTransformAbstract selectedPaymentOption) {
        this.selectedPaymentOption = selectedPaymentOption;
    }

    public List<IViewType> getPaymentListItems() {
        return paymentListItems;
    }

    public PaymentListTransformAbstract getSelectedPaymentOption() {
        return selectedPaymentOption;
    }

    public boolean hasPaymentOptions() {
        // False for both a null and an empty list.
        return paymentListItems != null && !paymentListItems.isEmpty();
    }

    /**
     * Looks only at the first row with view type SAVED_CARDS and returns true when its allValues
     * holds more than one entry, for example two saved cards; one card, a null list or no such row
     * gives false. paymentListItems must be set before calling.
     */
    public boolean hasMulttippleCards() {
        for (IViewType viewType : paymentListItems) {
            if (viewType.getViewType() == PaymentListTransformAbstract.SAVED_CARDS) {
                PaymentListTransformAbstract savedCardType = (PaymentListTransformAbstract) viewType;
                return (savedCardType.getAllValues() != null && savedCardType.getAllValues().size() > 1);
            }
        }
        return false;
    }

    public PaymentBasedDetails getPaymentBasedDetails() {
        return paymentBasedDetails;
    }

    public void setPaymentBasedDetails(PaymentBasedDetails paymentBasedDetails) {
        this.paymentBasedDetails = paymentBasedDetails;
    }
}
