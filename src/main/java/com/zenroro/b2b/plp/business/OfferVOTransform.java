/*
 * Extends the promo details model with list-display state: a count label, divider and terms
 * visibility, a selected flag and an eligible-products visibility. It carries all of this through
 * a Parcel by appending these fields after the parent's fields.
 */
package com.zenroro.b2b.plp.business;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.zenroro.b2b.model.shipping.Product;

public class OfferVOTransform extends Product.PromoDetails {
    /**
     * Rebuilds instances through the Parcel constructor, so any field added to writeToParcel must
     * also be read there, in the same position.
     */
    public static final Parcelable.Creator<OfferVOTransform> CREATOR = new Parcelable.Creator<OfferVOTransform>() {
        @Override
        public OfferVOTransform createFromParcel(Parcel source) {
            return new OfferVOTransform(source);
        }

        @Override
        public OfferVOTransform[] newArray(int size) {
            return new OfferVOTransform[size];
        }
    };
    private String countText;
    /**
     * Holds View visibility constants: by default a row shows its divider and hides its terms.
     */
    public int dividerVisible = View.VISIBLE;
    public int tncVisibility = View.GONE;
    private boolean selected = false;
    /**
     * Starts at 0, which is the value of View.VISIBLE.
     */
    private int showEligibleProductVisibility;


    public OfferVOTransform() {
        super();
    }

    /**
     * Read order must match writeToParcel exactly: super fields, countText, dividerVisible,
     * selected, showEligibleProductVisibility, then tncVisibility.
     */
    public OfferVOTransform(Parcel in) {
        super(in);
        countText = in.readString();
        dividerVisible = in.readInt();
        // Any stored value other than 1 reads back as false.
        selected = in.readInt() == 1;
        showEligibleProductVisibility = in.readInt();
        tncVisibility = in.readInt();
    }

    public String getCountText() {
        return countText;
    }

    public void setCountText(String countText) {
        this.countText = countText;
    }

    /**
     * Returns false for terms text that is null or empty, so callers need no null check of their
     * own.
     */
    public synchronized boolean hasTnC() {
        return tnc != null && !tnc.isEmpty();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getShowEligibleProductVisibility() {
        return showEligibleProductVisibility;
    }

    public void setShowEligibleProductVisibility(int showEligibleProductVisibility) {
        this.showEligibleProductVisibility = showEligibleProductVisibility;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.countText);
        dest.writeInt(this.dividerVisible);
        // The boolean is written as 1 or 0 to match the comparison with 1 on the read side.
        dest.writeInt(this.selected ? 1 : 0);
        dest.writeInt(this.showEligibleProductVisibility);
        dest.writeInt(this.tncVisibility);
    }
}
