/*
 * Base for the transforms in this package. It holds a position plus the story index and type,
 * supplies view-type codes and feed key strings, and parcels its three fields first so that
 * subclasses can call super and then append their own. Subclasses override getViewType, which
 * defaults to STORY, and getRedirectionType, which defaults to null. The CREATOR here rebuilds
 * only a plain IMasterVOTransform, so a subclass has to be read through its own CREATOR.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.zenroro.b2b.mastertemplate.model.RedirectionType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IMasterVOTransform implements Parcelable {

    /**
     * Distinct integer codes returned by getViewType. The ViewType annotation below lists all
     * twelve, so lint can check values wherever that annotation is applied.
     */
    public static final int EMPTY_SPACE = 297;
    public static final int BRAND_STORY = 296;
    public static final int TOP_BAR = 295;
    public static final int TITLE_TEXT = 294;
    public static final int STORY = 293;
    public static final int NAV_TREE = 292;
    public static final int NAV_TREE_ITEM = 291;
    public static final int NEW_ARRIVAL = 304;
    public static final int QUICK_LINK_VIEW = 306;
    public static final int CAROUSAL_VIEW = 307;
    public static final int SUB_TITLE_TEXT = 308;
    public static final int FOOTER_VIEW = 305;

    //KEY split by feed
    public static final String QUICK_LINK = "quicklink";
    public static final String STORY_2 = "story";
    public static final String HERO_BANNER = "hero";
    public static final String P_CAROUSAL = "pcarousal";
    public static final String CAROUSAL = "scarousal";
    public static final String ON_SALE="on_sale_all";
    public static final String NEW_ARR="new_arr_all";
    public static final String FAV ="fav";
    public static final String NAV ="nav";

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({EMPTY_SPACE,BRAND_STORY,TOP_BAR,TITLE_TEXT,STORY,NAV_TREE,NAV_TREE_ITEM,NEW_ARRIVAL,QUICK_LINK_VIEW
            ,CAROUSAL_VIEW,SUB_TITLE_TEXT,FOOTER_VIEW})
    @interface ViewType {
    }

    public static final Creator<IMasterVOTransform> CREATOR = new Creator<IMasterVOTransform>() {
        @Override
        public IMasterVOTransform createFromParcel(Parcel in) {
            return new IMasterVOTransform(in);
        }

        @Override
        public IMasterVOTransform[] newArray(int size) {
            return new IMasterVOTransform[size];
        }
    };

    private int position;
    private final String storyIndex;
    private final String storyType;


    public String getStoryType() {
        return storyType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getStoryIndex() {
        return storyIndex;
    }

    /**
     * Reads position, storyIndex and storyType in the order writeToParcel wrote them. Subclass
     * Parcel constructors call this first and then read their own fields.
     */
    public IMasterVOTransform(Parcel in) {
        position = in.readInt();
        storyIndex = in.readString();
        storyType = in.readString();
    }

    /**
     * position stays at 0 until setPosition is called.
     */
    public IMasterVOTransform(String storyIndex, String storyType) {
        this.storyIndex = storyIndex;
        this.storyType = storyType;
    }

    public int getViewType() {
        return STORY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public @Nullable
    RedirectionType getRedirectionType(int pos) {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeString(storyIndex);
        dest.writeString(storyType);
    }
}
