/*
 * Holds what one story block shows: a colored title and subtitle, a background color, an image,
 * two call-to-action texts with their colors, a video button, several int visibility values and
 * redirection targets. After the base state, the Parcel constructor reads the strings, then the
 * visibility ints, then the targets, then the two top-space values. That is the exact order
 * writeToParcel writes them. getRedirectionType(int) maps a position to a target, with a fallback
 * to the first one.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.mastertemplate.model.RedirectionType;
import com.zenroro.b2b.model.CmsImage;

import java.util.ArrayList;

public class StoryTransform extends IMasterVOTransform {
    ColoredText title;
    ColoredText subtitle;
    String backgroundColor;
    CmsImage image;
    String cta;
    /**
     * Declared among the text fields but parcelled after descriptionContainerVisibility, so the
     * order of these declarations says nothing about parcel order.
     */
    int videoButtonVisibility;
    String cta2;
    String cta2Color;

    /**
     * Starts empty, so getRedirectionType(int) can be called before any targets are set.
     */
    ArrayList<RedirectionType> redirectionType = new ArrayList<>();
    String ctaColor;
    int tilteVisibility;
    int subTitleVisibility;
    int ctaVisibility;
    int cta2Visibility;
    int descriptionContainerVisibility;
    int subtitleTopSpaceVisibility;
    int ctaTopSpaceVisibility;

    /**
     * Reads follow writeToParcel exactly. That means two ColoredText parcelables, five strings
     * (backgroundColor, cta, cta2, ctaColor, cta2Color), six ints, the target list, then the two
     * top-space ints. Moving any one read shifts every value after it.
     */
    protected StoryTransform(Parcel in) {
        super(in);
        title = in.readParcelable(ColoredText.class.getClassLoader());
        subtitle = in.readParcelable(ColoredText.class.getClassLoader());
        backgroundColor = in.readString();
        cta = in.readString();
        cta2 = in.readString();
        ctaColor = in.readString();
        cta2Color = in.readString();
        tilteVisibility = in.readInt();
        subTitleVisibility = in.readInt();
        ctaVisibility = in.readInt();
        cta2Visibility = in.readInt();
        descriptionContainerVisibility = in.readInt();
        videoButtonVisibility = in.readInt();
        // createTypedArrayList with RedirectionType.CREATOR pairs with writeTypedList; a null list
        // written there comes back as null and replaces the empty default.
        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
        subtitleTopSpaceVisibility=in.readInt();
        ctaTopSpaceVisibility=in.readInt();
    }

    public static final Parcelable.Creator<StoryTransform> CREATOR = new Parcelable.Creator<StoryTransform>() {
        @Override
        public StoryTransform createFromParcel(Parcel in) {
            return new StoryTransform(in);
        }

        @Override
        public StoryTransform[] newArray(int size) {
            return new StoryTransform[size];
        }
    };

    @Override
    public int getViewType() {
        // Fixed constant, distinct from the values returned by the other transforms in this
        // package.
        return 293;
    }

    /**
     * Passes styleId and parentId to the base constructor; all other fields keep their defaults,
     * apart from the empty target list.
     */
    public StoryTransform(String styleId, String parentId) {
        super(styleId, parentId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base state goes first, then the same sequence the Parcel constructor reads. The two
        // top-space ints come last, after the target list, so they must stay behind it on both
        // sides.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(title, flags);
        dest.writeParcelable(subtitle, flags);
        dest.writeString(backgroundColor);
        dest.writeString(cta);
        dest.writeString(cta2);
        dest.writeString(ctaColor);
        dest.writeString(cta2Color);
        dest.writeInt(tilteVisibility);
        dest.writeInt(subTitleVisibility);
        dest.writeInt(ctaVisibility);
        dest.writeInt(cta2Visibility);
        dest.writeInt(descriptionContainerVisibility);
        dest.writeInt(videoButtonVisibility);
        dest.writeTypedList(redirectionType);
        dest.writeInt(subtitleTopSpaceVisibility);
        dest.writeInt(ctaTopSpaceVisibility);

    }

    public ArrayList<RedirectionType> getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(ArrayList<RedirectionType> redirectionType) {
        this.redirectionType = redirectionType;
    }

    @Override
    public RedirectionType getRedirectionType(int pos) {
        // Same lookup as in QuickLinkTransform: a position inside the list returns that target,
        // and a position at or past the end falls back to index 0. With 2 targets, position 2
        // returns the first. An empty list gives null.
        if (pos < redirectionType.size())
            return redirectionType.get(pos);
        if (redirectionType.size() > 0)
            return redirectionType.get(0);

        return null;

    }

    public String getCtaColor() {
        return ctaColor;
    }

    public void setCtaColor(String ctaColor) {
        this.ctaColor = ctaColor;
    }

    public int getVideoButtonVisibility() {
        return videoButtonVisibility;
    }

    public void setVideoButtonVisibility(int videoButtonVisibility) {
        this.videoButtonVisibility = videoButtonVisibility;
    }


    public CmsImage getImage() {
        return image;
    }

    public void setImage(CmsImage image) {
        this.image = image;
    }

    public ColoredText getTitle() {
        return title;
    }

    public void setTitle(ColoredText title) {
        this.title = title;
    }

    public ColoredText getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(ColoredText subtitle) {
        this.subtitle = subtitle;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getCta() {
        return cta;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public int getTilteVisibility() {
        return tilteVisibility;
    }

    public void setTilteVisibility(int tilteVisibility) {
        this.tilteVisibility = tilteVisibility;
    }

    public int getSubTitleVisibility() {
        return subTitleVisibility;
    }

    public void setSubTitleVisibility(int subTitleVisibility) {
        this.subTitleVisibility = subTitleVisibility;
    }

    public int getCtaVisibility() {
        return ctaVisibility;
    }

    public void setCtaVisibility(int ctaVisibility) {
        this.ctaVisibility = ctaVisibility;
    }

    public int getDescriptionContainerVisibility() {
        return descriptionContainerVisibility;
    }

    public void setDescriptionContainerVisibility(int descriptionContainerVisibility) {
        this.descriptionContainerVisibility = descriptionContainerVisibility;
    }

    public int getSubtitleTopSpaceVisibility() {
        return subtitleTopSpaceVisibility;
    }

    public void setSubtitleTopSpaceVisibility(int subtitleTopSpaceVisibility) {
        this.subtitleTopSpaceVisibility = subtitleTopSpaceVisibility;
    }

    public int getCtaTopSpaceVisibility() {
        return ctaTopSpaceVisibility;
    }

    public void setCtaTopSpaceVisibility(int ctaTopSpaceVisibility) {
        this.ctaTopSpaceVisibility = ctaTopSpaceVisibility;
    }

    public String getCta2() {
        return cta2;
    }

    public void setCta2(String cta2) {
        this.cta2 = cta2;
    }

    public String getCta2Color() {
        return cta2Color;
    }

    public int getCta2Visibility() {
        return cta2Visibility;
    }

    public void setCta2Visibility(int cta2Visibility) {
        this.cta2Visibility = cta2Visibility;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors in the parcel.
        return 0;
    }
}
