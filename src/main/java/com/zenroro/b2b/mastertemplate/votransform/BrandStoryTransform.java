/*
 * Holds the data for one brand story tile (an image, a description, a video link, the play-icon
 * visibility and a list of redirections) and carries it across a Parcel. Writing appends these
 * fields after the base position, index and type. The protected Parcel constructor reads them back
 * in the same order, so the two methods must change together. getViewType reports BRAND_STORY.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;

import com.zenroro.b2b.mastertemplate.model.RedirectionType;
import com.zenroro.b2b.model.CmsImage;

import java.util.ArrayList;

public class BrandStoryTransform extends IMasterVOTransform {

    CmsImage image;
    String description;
    String youtubeLink;
    int playIconVisibility;
    ArrayList<RedirectionType> redirectionType;

    public static final Creator<BrandStoryTransform> CREATOR = new Creator<BrandStoryTransform>() {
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
     * The write order must match the Parcel constructor: base fields, image, description,
     * youtubeLink, playIconVisibility, then the redirections.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags the value with its type and also accepts null. The constructor's
        // readValue relies on that tag and on CmsImage's class loader to rebuild it.
        dest.writeValue(image);
        dest.writeString(description);
        dest.writeString(youtubeLink);
        dest.writeInt(playIconVisibility);
        dest.writeTypedList(redirectionType);
    }

    @Override
    public RedirectionType getRedirectionType(int pos) {
        // Returns null rather than throwing when the list is missing or pos is past its end. For
        // example, with two entries, pos 2 yields null.
        if (redirectionType != null && pos < redirectionType.size()) {
            return redirectionType.get(pos);
        }
        return null;
    }

    public ArrayList<RedirectionType> getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(ArrayList<RedirectionType> redirectionType) {
        this.redirectionType = redirectionType;
    }

    protected BrandStoryTransform(Parcel in) {
        super(in);
        image = (CmsImage) in.readValue(CmsImage.class.getClassLoader());
        description = in.readString();
        youtubeLink = in.readString();
        playIconVisibility = in.readInt();
        // createTypedArrayList returns null when a null list was written, so redirectionType may
        // be null after unparcelling.
        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BrandStoryTransform(String storyIndex, String storyType) {
        super(storyIndex, storyType);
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
        return playIconVisibility;
    }

    public void setPlayIconVisibility(int playIconVisibility) {
        this.playIconVisibility = playIconVisibility;
    }

    @Override
    public int getViewType() {
        return BRAND_STORY;
    }
}
