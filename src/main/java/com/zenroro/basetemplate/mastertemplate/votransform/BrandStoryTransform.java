/*
 * Holds the content of one brand-story item (description, image, video link, play-icon visibility
 * and a list of redirections) and makes it Parcelable so it can be passed between Android
 * components. The Parcel constructor reads values back in exactly the order writeToParcel writes
 * them, after the base class has handled its own part, so the two methods must always change
 * together. getRedirectionType(int) looks up the redirection for a given position and returns null
 * rather than failing when the list is absent or too short.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.CmsImage;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

import java.util.ArrayList;

public class BrandStoryTransform  extends  BaseMasterItemTransform {
    String description;
    CmsImage image;
    String youtubeLink;
    int playIconVisibility;
    ArrayList<RedirectionType> redirectionType;
    /**
     * Parcelable requires this: the framework calls createFromParcel to rebuild an instance from a
     * parcel and newArray to allocate typed arrays.
     */
    public static final Parcelable.Creator<BrandStoryTransform> CREATOR = new Parcelable.Creator<BrandStoryTransform>() {
        @Override
        public BrandStoryTransform createFromParcel(Parcel in) {
            return new BrandStoryTransform(in);
        }

        @Override
        public BrandStoryTransform[] newArray(int size) {
            return new BrandStoryTransform[size];
        }
    };

    /**
     * super(in) must run first because writeToParcel writes the base fields before this class's
     * fields; reading them out of order would shift every later value.
     */
    protected BrandStoryTransform(Parcel in) {
        super(in);
        description = in.readString();
        youtubeLink = in.readString();
        playIconVisibility = in.readInt();
        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
    }

    public BrandStoryTransform(String type, String layoutType, String backgroundColor) {
        super(type, layoutType, backgroundColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @MasterItemType
    public int getViewType() {
        return 296;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(description);
        dest.writeString(youtubeLink);
        dest.writeInt(playIconVisibility);
        dest.writeTypedList(redirectionType);
    }

    /**
     * Bounds-checked lookup: a null list, or a position at or past the size, yields null. For
     * example, with one redirection, position 0 returns it and position 1 returns null.
     */
    @Override
    public RedirectionType getRedirectionType(int position) {
        if (redirectionType != null && position < redirectionType.size()) {
            return redirectionType.get(position);
        }
        return null;
    }

    public ArrayList<RedirectionType> getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(ArrayList<RedirectionType> redirectionType) {
        this.redirectionType = redirectionType;
    }

    public CmsImage getImage() {
        return image;
    }

    public void setImage(CmsImage image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setYoutubeLink(String youtubeLink) {
        this.youtubeLink = youtubeLink;
    }

    public int getPlayIconVisibility() {
        return this.playIconVisibility;
    }

    public void setPlayIconVisibility(int playIconVisibility) {
        this.playIconVisibility = playIconVisibility;
    }
}
