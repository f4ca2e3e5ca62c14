/*
 * Sort option made of a code and a selected flag, parceled as a string followed by one byte.
 */
package com.zenroro.b2b.model.listing.styles;

import android.os.Parcel;
import android.os.Parcelable;

public class SortItem implements Parcelable {
    String code;
    boolean selected;

    public SortItem(String code, boolean selected) {
        this.code = code;
        this.selected = selected;
    }

    /**
     * Reads code before the flag byte, the same order writeToParcel uses.
     */
    protected SortItem(Parcel in) {
        code = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<SortItem> CREATOR = new Creator<SortItem>() {
        @Override
        public SortItem createFromParcel(Parcel in) {
            return new SortItem(in);
        }

        @Override
        public SortItem[] newArray(int size) {
            return new SortItem[size];
        }
    };

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Two items are equal only when the codes match and the flags agree, so SortItem("price",
     * true) differs from SortItem("price", false). A null argument, a null code on this item or an
     * argument that is not a SortItem is caught and yields false instead of throwing.
     */
    @Override
    public boolean equals(Object obj) {
        try {
            SortItem item = (SortItem)obj;
            return (code.equals(item.getCode())  && selected == item.isSelected());
        } catch (NullPointerException | ClassCastException ne) {
        }
        return false;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
