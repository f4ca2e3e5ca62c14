/*
 * A list item made of a title and a subtitle, each an AlignedColoredText, with a visibility flag
 * for each. It reports view type BASE_TITLE_AND_SUBTITLE and parcels its nested texts and flags
 * after the base fields.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;

public class BaseTitleAndSubTitle extends BaseMasterItemTransform {

    AlignedColoredText title;
    AlignedColoredText subtitle;

    /**
     * Both flags are false until set.
     */
    boolean titleVisibility;
    boolean subtitleVisibility;

    public BaseTitleAndSubTitle(String storyIndex, String storyType, String identity) {
        super(storyIndex, storyType, identity);
    }

    /**
     * readParcelable needs a class loader that can find AlignedColoredText, and a null title or
     * subtitle comes back null; a flag is true only if its stored int is exactly 1.
     */
    public BaseTitleAndSubTitle(Parcel in) {
        super(in);
        title = in.readParcelable(AlignedColoredText.class.getClassLoader());
        subtitle = in.readParcelable(AlignedColoredText.class.getClassLoader());
        titleVisibility = (1 == in.readInt() ? true : false);
        subtitleVisibility = (1 == in.readInt() ? true : false);
    }

    public static final Creator<BaseTitleAndSubTitle> CREATOR = new Creator<BaseTitleAndSubTitle>() {
        @Override
        public BaseTitleAndSubTitle createFromParcel(Parcel in) {
            return new BaseTitleAndSubTitle(in);
        }

        @Override
        public BaseTitleAndSubTitle[] newArray(int size) {
            return new BaseTitleAndSubTitle[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(title, flags);
        dest.writeParcelable(subtitle, flags);
        // Flags are stored as ints, 1 for true and 0 for false, to match the 1 == check on read.
        dest.writeInt((titleVisibility ? 1 : 0));
        dest.writeInt((subtitleVisibility ? 1 : 0));
    }

    @Override
    public int getViewType() {
        return BASE_TITLE_AND_SUBTITLE;
    }

    public void setTitle(AlignedColoredText title) {
        this.title = title;
    }

    public void setSubtitle(AlignedColoredText subtitle) {
        this.subtitle = subtitle;
    }

    public AlignedColoredText getTitle() {
        return title;
    }

    public AlignedColoredText getSubtitle() {
        return subtitle;
    }

    public boolean isTitleVisibility() {
        return titleVisibility;
    }

    public void setTitleVisibility(boolean titleVisibility) {
        this.titleVisibility = titleVisibility;
    }

    public boolean isSubtitleVisibility() {
        return subtitleVisibility;
    }

    public void setSubtitleVisibility(boolean subtitleVisibility) {
        this.subtitleVisibility = subtitleVisibility;
    }



}
