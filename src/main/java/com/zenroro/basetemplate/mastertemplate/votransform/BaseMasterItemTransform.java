/*
 * Defines the common data of a master template list item and the view-type codes that subclasses
 * return to say how they are drawn. Each item keeps a position, story index and type, identity,
 * width string, padding config and section index, and all of these go into a Parcel in one fixed
 * order. Subclasses add to the parcel by calling super(in) and super.writeToParcel first and then
 * handling their own fields. They override getViewType and getRedirectionType, which here default
 * to STORY and null.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BaseMasterItemTransform implements Parcelable {

    /**
     * Marker annotation, kept only in source, that tags the int from getViewType as a view-type
     * code; it lists no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MasterItemType {
    }

    /**
     * The int constants are view-type codes; in this class and its subclasses getViewType returns
     * STORY, BASE_TITLE_AND_SUBTITLE, BASE_QUICK_LINK_VIEW, BASE_BLOG_HEADING_VIEW or
     * BASE_BLOG_STORY_VIEW.
     */
    public static final String STORY_VIEW = "base_story";
    public static final int EMPTY_SPACE = 297;
    public static final int BASE_TITLE_AND_SUBTITLE = 310;
    public static final int BASE_QUICK_LINK_VIEW = 311;
    public static final int BASE_SECTION_VIEW = 312;
    public static final int BASE_PARA_TEXT_VIEW = 313;

    public static final int BASE_BLOG_STORY_VIEW = 321;
    public static final int BASE_BLOG_HEADING_VIEW = 322;
    public static final int BASE_GENERIC_TEXT_VIEW = 323;
    public static final int PADDING_VIEW = 324;
    public static final int BASE_PRODUCT_CAROUSEL_VIEW = 325;

    public static final int STORY = 293;
    public static final int FOOTER_VIEW = 305;
    public static final int BRAND_STORY = 296;
    public static final int QUICK_LINK_VIEW = 306;
    public static final int CAROUSAL_VIEW = 307;
    public static final int SUB_TITLE_TEXT = 308;
    public static final int BASE_TITLE_TEXT = 309;
    public static final int BASE_STORY_GRID_VIEW = 320;
    public static final int NEW_ARRIVAL = 304;
    public static final int NAV_TREE_ITEM = 291;
    public static final int NAV_TREE = 292;
    public static final int TOP_BAR = 295;
    public static final int TITLE_TEXT = 294;
    public static final String VIDEO = "video";
    public static final String HERO_BANNER = "hero";
    public static final String NAV = "mnav";
    public static final String FAV = "fav";
    public static final String CAROUSAL = "scar";
    public static final String P_CAROUSAL = "pcar";
    public static final String NEW_ARR = "new_arr_all";
    public static final String ON_SALE = "on_sale_all";
    public static final String QUICK_LINK = "quicklink";
    public static final String BASE_QUICK_LINK = "ql";
    public static final String BLOG_STORY = "bstory";
    public static final String STORY_2 = "story";

    /**
     * Span that getWidthAsInt falls back to when width does not parse.
     */
    public static final int DEFAULT_SPAN_WIDTH = 12;
    public static final int DEFAULT_COLUMN_COUNT = 2;

    private int position;
    private String storyIndex;
    private String storyType;
    private String identity;
    private String width;
    /**
     * Not written to the parcel, so an item rebuilt from a Parcel has a null rect until setRect is
     * called.
     */
    private Rect rect;
    private int paddingConfig;
    private String sectionIndex;


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getStoryType() {
        return storyType;
    }

    public void setStoryType(String storyType) {
        this.storyType = storyType;
    }

    public String getStoryIndex() {
        return storyIndex;
    }


    public String getWidth() {
        return width;
    }

    /**
     * Reads the width string as a span count: null or empty gives 12, "6" gives 6, and text that
     * does not parse, such as "half", gives DEFAULT_SPAN_WIDTH, which is also 12. Zero and
     * negative numbers pass through unchanged.
     */
    public int getWidthAsInt() {
        if (width == null || width.length() == 0) {
            return 12;
        }
        try {
            return Integer.parseInt(width);
        } catch (NumberFormatException e) {
            return DEFAULT_SPAN_WIDTH;
        }
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public int getPaddingConfig() {
        return paddingConfig;
    }

    public void setPaddingConfig(int paddingConfig) {
        this.paddingConfig = paddingConfig;
    }

    public void setStoryIndex(String storyIndex) {
        this.storyIndex = storyIndex;
    }

    public void setSectionIndex(String sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public String getSectionIndex() {
        return sectionIndex;
    }

    public String getIdentity() {
        return identity;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; subclass parcel constructors call
     * this first and then read their own fields, so both methods must stay in step.
     */
    public BaseMasterItemTransform(Parcel in) {
        position = in.readInt();
        storyIndex = in.readString();
        storyType = in.readString();
        identity = in.readString();
        width = in.readString();
        paddingConfig = in.readInt();
        sectionIndex = in.readString();
    }

    /**
     * Width stays null, so getWidthAsInt returns 12; sectionIndex starts at "0" and position at 0.
     */
    public BaseMasterItemTransform(String storyIndex, String storyType, String identity) {
        this.storyIndex = storyIndex;
        this.storyType = storyType;
        this.identity = identity;
        sectionIndex = "0";
    }

    public BaseMasterItemTransform(String storyIndex, String storyType, String width, String identity) {
        this.storyIndex = storyIndex;
        this.storyType = storyType;
        this.width = width;
        this.identity = identity;
        sectionIndex = "0";
    }

    public static final Creator<BaseMasterItemTransform> CREATOR = new Creator<BaseMasterItemTransform>() {
        @Override
        public BaseMasterItemTransform createFromParcel(Parcel in) {
            return new BaseMasterItemTransform(in);
        }

        @Override
        public BaseMasterItemTransform[] newArray(int size) {
            return new BaseMasterItemTransform[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven fields in the order the parcel constructor reads them; subclasses add their own
     * fields after this call, so a new field here shifts every subclass's data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeString(storyIndex);
        dest.writeString(storyType);
        dest.writeString(identity);
        dest.writeString(width);
        dest.writeInt(paddingConfig);
        dest.writeString(sectionIndex);
    }

    public @MasterItemType int getViewType() {
        return STORY;
    }

    /**
     * The base item has no redirection for any click count.
     */
    public RedirectionType getRedirectionType(int numberOfClicksForSingleClick) {
        return null;
    }

}
