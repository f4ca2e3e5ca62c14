/*
 * Holds one piece of text with a color string and an alignment string, and sends it through an
 * Android Parcel by writing the base item fields first and its own three strings after them, in
 * the same order the parcel constructor reads them back.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

public class AlignedColoredText extends BaseMasterItemTransform {
    String text;
    String color;
    String align;

    /**
     * Must call super(in) before anything else, because the base fields sit at the front of the
     * parcel; it then reads text, color and align in the order they were written.
     */
    protected AlignedColoredText(Parcel in) {
        super(in);
        text = in.readString();
        color = in.readString();
        align = in.readString();
    }

    public static final Creator<AlignedColoredText> CREATOR = new Creator<AlignedColoredText>() {
        @Override
        public AlignedColoredText createFromParcel(Parcel in) {
            return new AlignedColoredText(in);
        }

        @Override
        public AlignedColoredText[] newArray(int size) {
            return new AlignedColoredText[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(text);
        dest.writeString(color);
        dest.writeString(align);
    }

    /**
     * Passes null for index, type and identity, so the base sets only sectionIndex, to "0".
     */
    public AlignedColoredText(String text, String color, String align) {
        super(null, null, null);
        this.text = text;
        this.color = color;
        this.align = align;
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

    public String getAlign() {
        return align;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getViewType() {
        return BASE_TITLE_AND_SUBTITLE;
    }

    @Override
    public RedirectionType getRedirectionType(int numberOfClicksForSingleClick) {
        return null;
    }

}
