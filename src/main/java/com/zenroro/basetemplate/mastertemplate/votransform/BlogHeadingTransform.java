/*
 * A blog heading list item holding a blogger image, a date and a blogger name as colored texts,
 * plus int visibility values for the date and the name. It reports view type
 * BASE_BLOG_HEADING_VIEW and builds on the base item's parcel format.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;

public class BlogHeadingTransform extends BaseMasterItemTransform {

    MasterImage bloggerImage;
    ColoredText date;
    ColoredText bloggerName;
    /**
     * Visibility values are plain ints, stored as given, with no range check.
     */
    int dateVisibility;
    int bloggerNameVisibility;

    public BlogHeadingTransform(String storyIndex, String storyType, String identity) {
        super(storyIndex, storyType, identity);
    }

    /**
     * Passes width on so getWidthAsInt can use it; the three-argument form leaves width null.
     */
    public BlogHeadingTransform(String storyIndex, String storyType, String width, String identity) {
        super(storyIndex, storyType, width, identity);
    }

    /**
     * Reads the base fields first, then date and blogger name, in the order writeToParcel writes
     * them.
     */
    protected BlogHeadingTransform(Parcel in) {
        super(in);
        date = in.readParcelable(ColoredText.class.getClassLoader());
        bloggerName = in.readParcelable(ColoredText.class.getClassLoader());
    }

    public static final Creator<BlogHeadingTransform> CREATOR = new Creator<BlogHeadingTransform>() {
        @Override
        public BlogHeadingTransform createFromParcel(Parcel in) {
            return new BlogHeadingTransform(in);
        }

        @Override
        public BlogHeadingTransform[] newArray(int size) {
            return new BlogHeadingTransform[size];
        }
    };

    /**
     * Adds date and blogger name after the base fields; if this order changes, the parcel
     * constructor must change to match.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(date, flags);
        dest.writeParcelable(bloggerName, flags);
    }


    @Override
    public int getViewType() {
        return BASE_BLOG_HEADING_VIEW;
    }

    public MasterImage getBloggerImage() {
        return bloggerImage;
    }

    public void setBloggerImage(MasterImage bloggerImage) {
        this.bloggerImage = bloggerImage;
    }

    public ColoredText getDate() {
        return date;
    }

    public void setDate(ColoredText date) {
        this.date = date;
    }

    public ColoredText getBloggerName() {
        return bloggerName;
    }

    public void setBloggerName(ColoredText bloggerName) {
        this.bloggerName = bloggerName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getDateVisibility() {
        return dateVisibility;
    }

    public void setDateVisibility(int dateVisibility) {
        this.dateVisibility = dateVisibility;
    }

    public int getBloggerNameVisibility() {
        return bloggerNameVisibility;
    }

    public void setBloggerNameVisibility(int bloggerNameVisibility) {
        this.bloggerNameVisibility = bloggerNameVisibility;
    }
}
