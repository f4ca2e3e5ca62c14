/*
 * Holds the display state of a refund summary: the formatted amount, a source label and value,
 * visibility flags for those and for two add-account controls, and the bank accounts to choose
 * from. Each constructor settles all of it once from its inputs, choosing between showing the
 * original payment source and showing an account picker. The first constructor keys on cash on
 * delivery, the second on a zero amount and pay-at-store. Parcel reading and writeToParcel use one
 * field order and must change together.
 */
package com.zenroro.b2b.returns.refund;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.zenroro.b2b.model.orders.returns.PaymentModes;
import com.zenroro.b2b.model.request.ReturnNeftRequest;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class RefundVO implements Parcelable {
    String refundAmount;
    String sourceLabel;
    String sourceValue;
    /**
     * Visibility fields hold View.VISIBLE, View.GONE or View.INVISIBLE and can be passed straight
     * to setVisibility.
     */
    int sourceLabelVisibility;
    int sourceValueVisibility;
    /**
     * addNeft1 is shown when there is no account yet and addNeft2 when there is at least one;
     * neither constructor ever makes both visible.
     */
    int addNeft1Visibility;
    int addNeft2Visibility;
    List<ReturnNeftRequest> neftVOList;
    boolean isCOD;
    boolean isPayAtStore;

    public RefundVO(List<ReturnNeftRequest> list,
                    PaymentModes modes,
                    String source,
                    Double refundAmount) {
        // Formatting uses the default locale, so in an English locale an amount of 1234.5 becomes
        // "Rs. 1,234.5".
        this.refundAmount = "Rs. " + NumberFormat.getNumberInstance().format(refundAmount);
        if (modes.isCodOrder()) {
            isCOD = true;
            sourceLabel = "Account";
            sourceLabelVisibility = View.VISIBLE;
            sourceValueVisibility = View.GONE;

            if (list == null || list.isEmpty()) {
                addNeft1Visibility = View.VISIBLE;
                addNeft2Visibility = View.GONE;
                // An empty list is kept as given, and a null one is replaced by a new ArrayList so
                // getNeftVOList does not return null in this branch.
                neftVOList = list == null ? new ArrayList<>() : list;
            } else {
                // The first account is marked selected in the caller's own list, which is why its
                // tile shows checked when the adapter binds it.
                list.get(0).setSelected(true);
                addNeft1Visibility = View.GONE;
                addNeft2Visibility = View.VISIBLE;
                this.neftVOList = list;
            }
        } else {
            // For orders other than cash on delivery the source is wrapped in parentheses, so
            // "card" shows as "(card)", and neftVOList stays null.
            isCOD = false;
            sourceLabel = "Source";
            sourceValue = "(" + source + ")";
            sourceLabelVisibility = View.VISIBLE;
            sourceValueVisibility = View.VISIBLE;
            addNeft1Visibility = View.GONE;
            addNeft2Visibility = View.GONE;
        }
    }

    /**
     * The int list acts as the account count that chooses between the add-first and add-more
     * controls. neftVOList is used only when the amount is nonzero and isPayAtStore is set. isCOD
     * is always left false.
     */
    public RefundVO(String source,
                    Double refundAmount,
                    boolean isPayAtStore,
                    int list,
                    List<ReturnNeftRequest> neftVOList) {
        this.isPayAtStore = isPayAtStore;

        // The Double is unboxed for an exact comparison, so only a true zero takes this branch; it
        // shows "NA" and hides the value while keeping its space, and it leaves neftVOList null.
        if (refundAmount == 0) {
            this.refundAmount = "Rs. 0";
            sourceLabel = "NA";
            sourceLabelVisibility = View.VISIBLE;
            sourceValueVisibility = View.INVISIBLE;
            addNeft1Visibility = View.GONE;
            addNeft2Visibility = View.GONE;
        } else {
            this.refundAmount = "Rs. " + NumberFormat.getNumberInstance().format(refundAmount);

            if (isPayAtStore) {
                sourceLabel = "Account";
                sourceLabelVisibility = View.VISIBLE;
                sourceValueVisibility = View.GONE;

                // The branch is chosen by the count argument, not by the list's size, so a count
                // of zero or below shows the add-first control even if a list is passed.
                if (list <= 0) {
                    addNeft1Visibility = View.VISIBLE;
                    addNeft2Visibility = View.GONE;
                    this.neftVOList = neftVOList == null ? new ArrayList<>() : neftVOList;
                } else {
                    neftVOList.get(0).setSelected(true);
                    addNeft1Visibility = View.GONE;
                    addNeft2Visibility = View.VISIBLE;
                    this.neftVOList = neftVOList;
                }
            } else {
                sourceLabel = "Source";
                sourceValue = "(" + source + ")";
                sourceLabelVisibility = View.VISIBLE;
                sourceValueVisibility = View.VISIBLE;
                addNeft1Visibility = View.GONE;
                addNeft2Visibility = View.GONE;
            }
        }
    }

    /**
     * Reads fields in the same order writeToParcel writes them. A list that was null when written
     * comes back null, because writeTypedList records the null and createTypedArrayList restores
     * it.
     */
    protected RefundVO(Parcel in) {
        refundAmount = in.readString();
        sourceLabel = in.readString();
        sourceValue = in.readString();
        sourceLabelVisibility = in.readInt();
        sourceValueVisibility = in.readInt();
        addNeft1Visibility = in.readInt();
        addNeft2Visibility = in.readInt();
        neftVOList = in.createTypedArrayList(ReturnNeftRequest.CREATOR);
        // Each boolean travels as one byte, and any nonzero byte reads back as true.
        isCOD = in.readByte() != 0;
        isPayAtStore = in.readByte() != 0;
    }

    public static final Creator<RefundVO> CREATOR = new Creator<RefundVO>() {
        @Override
        public RefundVO createFromParcel(Parcel in) {
            return new RefundVO(in);
        }

        @Override
        public RefundVO[] newArray(int size) {
            return new RefundVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(refundAmount);
        dest.writeString(sourceLabel);
        dest.writeString(sourceValue);
        dest.writeInt(sourceLabelVisibility);
        dest.writeInt(sourceValueVisibility);
        dest.writeInt(addNeft1Visibility);
        dest.writeInt(addNeft2Visibility);
        dest.writeTypedList(neftVOList);
        dest.writeByte((byte) (isCOD ? 1 : 0));
        dest.writeByte((byte) (isPayAtStore ? 1 : 0));
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    /**
     * Setters replace single fields without reapplying the constructors' rules, so a caller who
     * changes the list must also set the matching add-account visibilities.
     */
    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getSourceLabel() {
        return sourceLabel;
    }

    public void setSourceLabel(String sourceLabel) {
        this.sourceLabel = sourceLabel;
    }

    public String getSourceValue() {
        return sourceValue;
    }

    public void setSourceValue(String sourceValue) {
        this.sourceValue = sourceValue;
    }

    public int getSourceLabelVisibility() {
        return sourceLabelVisibility;
    }

    public void setSourceLabelVisibility(int sourceLabelVisibility) {
        this.sourceLabelVisibility = sourceLabelVisibility;
    }

    public int getSourceValueVisibility() {
        return sourceValueVisibility;
    }

    public void setSourceValueVisibility(int sourceValueVisibility) {
        this.sourceValueVisibility = sourceValueVisibility;
    }

    public int getAddNeft1Visibility() {
        return addNeft1Visibility;
    }

    public void setAddNeft1Visibility(int addNeft1Visibility) {
        this.addNeft1Visibility = addNeft1Visibility;
    }

    public int getAddNeft2Visibility() {
        return addNeft2Visibility;
    }

    public void setAddNeft2Visibility(int addNeft2Visibility) {
        this.addNeft2Visibility = addNeft2Visibility;
    }

    public List<ReturnNeftRequest> getNeftVOList() {
        return neftVOList;
    }

    public void setNeftVOList(List<ReturnNeftRequest> neftVOList) {
        this.neftVOList = neftVOList;
    }

    /**
     * The two flags have no setters and change only through construction or unparceling.
     */
    public boolean isCOD() {
        return isCOD;
    }

    public boolean isPayAtStore() {
        return isPayAtStore;
    }
}
