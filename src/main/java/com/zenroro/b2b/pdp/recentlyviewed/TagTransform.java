/*
 * Tag data for a product tile that can travel in a Parcel. writeToParcel writes the text, the
 * colour and the url in that order; the parcel constructor reads them back in the same order, and
 * CREATOR rebuilds instances and arrays from a parcel.
 */
package com.zenroro.b2b.pdp.recentlyviewed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product tag as a tile shows it: its text, the text colour and an optional image.
 */
public class TagTransform implements Parcelable {

    private final String tag;
    /**
     * An ARGB colour int, as Color.parseColor returns. ProductTransformer uses black when parsing
     * fails.
     */
    private final int color;
    private final String url;

    public TagTransform(String tag, int color, String url) {
        this.tag = tag;
        this.color = color;
        this.url = url;
    }

    protected TagTransform(Parcel in) {
        // The read order must match writeToParcel exactly. Reordering either side would read the
        // colour's bytes as part of a string.
        this(in.readString(), in.readInt(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeInt(color);
        // Parcel's writeString and readString carry a null url through unchanged.
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TagTransform> CREATOR = new Creator<TagTransform>() {
        @Override
        public TagTransform createFromParcel(Parcel in) {
            return new TagTransform(in);
        }

        @Override
        public TagTransform[] newArray(int size) {
            return new TagTransform[size];
        }
    };

    public String getTag() {
        return tag;
    }

    public int getColor() {
        return color;
    }

    public String getUrl() {
        return url;
    }
}
