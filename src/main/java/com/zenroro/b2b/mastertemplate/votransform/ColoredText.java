/*
 * Holds a title's text and colour, marks the row as a title through getViewType, and crosses a
 * Parcel with the base fields first and its own two after.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A title row: a text and its colour, read from JSON such as {"text": "Trending", "color":
 * "#000000"}.
 */
public class ColoredText extends IMasterVOTransform {
    String text;
    String color;

    public ColoredText(String text, String color) {
        super(null, null);
        this.text = text;
        this.color = color;
    }

    /**
     * Must read in the order writeToParcel writes: base fields, then text, then color.
     */
    ColoredText(Parcel in) {
        super(in);
        text = in.readString();
        color = in.readString();
    }

    public static final Parcelable.Creator<ColoredText> CREATOR = new Parcelable.Creator<ColoredText>() {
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
        // Decides which row view shows this item; SubTitleColoredText overrides it to get the
        // subtitle row.
        return TITLE_TEXT;
    }
}
