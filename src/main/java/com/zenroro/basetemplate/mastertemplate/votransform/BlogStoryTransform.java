/*
 * A blog story list item that extends MasterStoryTransform with a blogger image, date and name
 * texts, int visibility values for several parts, a description gravity, an auto-play video and an
 * image-caching flag. It reports view type BASE_BLOG_STORY_VIEW. Its parcel data comes after
 * whatever MasterStoryTransform writes, so super(in) and super.writeToParcel must run first, and
 * its own fields are read back in the exact order they are written.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BlogStoryTransform extends MasterStoryTransform {

    MasterImage bloggerImage;
    ColoredText date;
    ColoredText bloggerName;
    int dateVisibility;
    int bloggerNameVisibility;
    /**
     * The visibility values and descriptionGravity are plain ints, stored as given; no range is
     * checked.
     */
    int dividerVisibility;
    int bloggerImageVisiblity;
    int shareButtonVisibility;
    int descriptionGravity;
    /**
     * May be null; writeParcelable and readParcelable carry a null through the parcel and back.
     */
    AutoVideoPlay autoVideoPlay;
    boolean imageToCache;

    public BlogStoryTransform(String storyIndex, String storyType, String identity) {
        super(storyIndex, storyType, identity);
    }

    public BlogStoryTransform(String storyIndex, String storyType, String width, String identity) {
        super(storyIndex, storyType, width, identity);
    }

    /**
     * Reads date, name, the six ints, the video and the cache flag in write order; adding a field
     * here without the same change in writeToParcel shifts every later read.
     */
    protected BlogStoryTransform(Parcel in) {
        super(in);
        date = in.readParcelable(ColoredText.class.getClassLoader());
        bloggerName = in.readParcelable(ColoredText.class.getClassLoader());
        dateVisibility = in.readInt();
        bloggerNameVisibility = in.readInt();
        dividerVisibility = in.readInt();
        bloggerImageVisiblity = in.readInt();
        shareButtonVisibility = in.readInt();
        descriptionGravity = in.readInt();
        // Needs a class loader that can find AutoVideoPlay so the nested object can be rebuilt.
        autoVideoPlay = in.readParcelable(AutoVideoPlay.class.getClassLoader());
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        imageToCache = in.readByte() != 0;

    }

    public static final Creator<BlogStoryTransform> CREATOR = new Creator<BlogStoryTransform>() {
        @Override
        public BlogStoryTransform createFromParcel(Parcel in) {
            return new BlogStoryTransform(in);
        }

        @Override
        public BlogStoryTransform[] newArray(int size) {
            return new BlogStoryTransform[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(date, flags);
        dest.writeParcelable(bloggerName, flags);
        // Six ints follow in a fixed order: date, blogger name, divider, blogger image, share
        // button, gravity.
        dest.writeInt(dateVisibility);
        dest.writeInt(bloggerNameVisibility);
        dest.writeInt(dividerVisibility);
        dest.writeInt(bloggerImageVisiblity);
        dest.writeInt(shareButtonVisibility);
        dest.writeInt(descriptionGravity);
        dest.writeParcelable(autoVideoPlay, flags);
        dest.writeByte((byte) (imageToCache ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getViewType() {
        return BASE_BLOG_STORY_VIEW;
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

    public int getDividerVisibility() {
        return dividerVisibility;
    }

    public void setDividerVisibility(int dividerVisibility) {
        this.dividerVisibility = dividerVisibility;
    }

    public int getBloggerImageVisiblity() {
        return bloggerImageVisiblity;
    }

    public void setBloggerImageVisiblity(int bloggerImageVisiblity) {
        this.bloggerImageVisiblity = bloggerImageVisiblity;
    }

    public int getDescriptionGravity() {
        return descriptionGravity;
    }

    /**
     * The TextGravity annotation marks the argument, but since it lists no values, any int gets
     * through.
     */
    public void setDescriptionGravity(@TextGravity int descriptionGravity) {
        this.descriptionGravity = descriptionGravity;
    }

    public int getShareButtonVisibility() {
        return shareButtonVisibility;
    }

    public void setShareButtonVisibility(int shareButtonVisibility) {
        this.shareButtonVisibility = shareButtonVisibility;
    }

    public AutoVideoPlay getAutoVideoPlay() {
        return autoVideoPlay;
    }

    public void setAutoVideoPlay(AutoVideoPlay autoVideoPlay) {
        this.autoVideoPlay = autoVideoPlay;
    }

    public boolean isImageToCache() {
        return imageToCache;
    }

    public void setImageToCache(boolean imageToCache) {
        this.imageToCache = imageToCache;
    }

    /**
     * Source-only marker for gravity ints; it declares no allowed values, so it documents the
     * argument rather than restricting it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextGravity {
    }
}
