/*
 * Holds a text and its colour string as a parcelable transform, written after the base fields and
 * read back in that same order.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;

/**
 * A text with its colour string, e.g. a story title or a nav-tree title. It parcels after the
 * base fields.
 */
public class ColoredText extends BaseMasterItemTransform {
    String text;
    String color;

    public ColoredText(String text, String color) {
        // Passes null for every base field; only the text and colour are set.
        super(null, null, null);
        this.text = text;
        this.color = color;
    }

    protected ColoredText(Parcel in) {
        super(in);
        // Reads must follow writeToParcel's order: base fields, then text, then colour, or the two
        // strings come back swapped.
        text = in.readString();
        color = in.readString();
    }

    public static final Creator<ColoredText> CREATOR = new Creator<ColoredText>() {
        @Override
        public ColoredText createFromParcel(Parcel in) {
            return new ColoredText(in);
        }

        @Override
        public ColoredText[] newArray(int size) {
            return new ColoredText[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(text);
        dest.writeString(color);
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

    @Override
    public int getViewType() {
        // TITLE_TEXT is the row type this transform reports if it is placed in a list itself.
        return TITLE_TEXT;
    }
}
