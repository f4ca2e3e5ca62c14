/*
 * Mutable promotion entry holding an id, display text, info text and a selected flag. It can be
 * built empty and filled through setters, or rebuilt from a Parcel through CREATOR, which needs
 * the Parcel constructor and writeToParcel to keep the same field order.
 */
package com.zenroro.b2b.checkout.shipping.transforms;

import android.os.Parcel;
import android.os.Parcelable;

public class PromotionsVOTransform implements Parcelable {
    private String id;
    private String promoText;
    private String info;
    private boolean selected;

    /**
     * Leaves every field null or false so callers can fill it through setters.
     */
    public PromotionsVOTransform() {

    }

    public static final Creator<PromotionsVOTransform> CREATOR = new Creator<PromotionsVOTransform>() {
        @Override
        public PromotionsVOTransform createFromParcel(Parcel in) {
            return new PromotionsVOTransform(in);
        }

        @Override
        public PromotionsVOTransform[] newArray(int size) {
            return new PromotionsVOTransform[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getPromoText() {
        return promoText;
    }

    public String getInfo() {
        return info;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Reads id, promoText, info and then selected, matching writeToParcel; only the int 1 restores
     * selected as true.
     */
    public PromotionsVOTransform(Parcel in) {
        this.id = in.readString();
        this.promoText = in.readString();
        this.info = in.readString();
        this.selected = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(promoText);
        dest.writeString(info);
        // Encodes selected as 1 or 0 so the constructor's == 1 test restores it exactly.
        dest.writeInt(selected ? 1 : 0);
    }
}
