/*
 * Holds a story or banner item: an image, a title and subtitle, two call-to-action texts with
 * their colours, several visibility ints and a list of redirections. The two public constructors
 * differ only in whether a margin is forwarded to the base class. The Parcel constructor reads
 * values in the same order writeToParcel writes them: the four ColoredText objects, three colour
 * strings, six visibilities, the redirection list, then the two top-space visibilities.
 * getRedirectionType(int) falls back to the first redirection when the position is past the end of
 * the list.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

import java.util.ArrayList;

public class MasterStoryTransform extends BaseMasterItemTransform {
    MasterImage image;
    ColoredText title;
    ColoredText subtitle;
    /**
     * This class keeps its own backgroundColor field. The value passed to the constructors goes to
     * the base class, and this field stays null until setBackgroundColor or a parcel sets it.
     */
    String backgroundColor;
    ColoredText baseCta;
    String ctaColor;
    ColoredText baseCta2;
    String cta2Color;
    int tilteVisibility;
    int subTitleVisibility;
    int ctaVisibility;
    int cta2Visibility;
    int descriptionContainerVisibility;
    int videoButtonVisibility;
    int subtitleTopSpaceVisibility;
    int ctaTopSpaceVisibility;
    /**
     * Starts as an empty list so that getRedirectionType can call size() on an instance that was
     * never given any redirections.
     */
    ArrayList<RedirectionType> redirectionType = new ArrayList<>();

    public MasterStoryTransform(String type, String layoutType, String backgroundColor) {
        super(type, layoutType, backgroundColor);
    }

    /**
     * Works like the three-argument constructor but also forwards margin to the base class.
     */
    public MasterStoryTransform(String type, String layoutType, String backgroundColor, String margin) {
        super(type, layoutType, backgroundColor, margin);
    }


    protected MasterStoryTransform(Parcel in) {
        super(in);
        title = in.readParcelable(ColoredText.class.getClassLoader());
        subtitle = in.readParcelable(ColoredText.class.getClassLoader());
        baseCta = in.readParcelable(ColoredText.class.getClassLoader());
        baseCta2 = in.readParcelable(ColoredText.class.getClassLoader());
        backgroundColor = in.readString();
        ctaColor = in.readString();
        cta2Color = in.readString();
        tilteVisibility = in.readInt();
        subTitleVisibility = in.readInt();
        ctaVisibility = in.readInt();
        cta2Visibility = in.readInt();
        descriptionContainerVisibility = in.readInt();
        videoButtonVisibility = in.readInt();
        // The redirection list sits between videoButtonVisibility and subtitleTopSpaceVisibility
        // in the stream. Moving it here without moving it in writeToParcel would misread both
        // top-space visibilities.
        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
        subtitleTopSpaceVisibility = in.readInt();
        ctaTopSpaceVisibility = in.readInt();
    }

    public static final Parcelable.Creator<MasterStoryTransform> CREATOR = new Parcelable.Creator<MasterStoryTransform>() {
        @Override
        public MasterStoryTransform createFromParcel(Parcel in) {
            return new MasterStoryTransform(in);
        }

        @Override
        public MasterStoryTransform[] newArray(int size) {
            return new MasterStoryTransform[size];
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(title, flags);
        dest.writeParcelable(subtitle, flags);
        dest.writeParcelable(baseCta, flags);
        dest.writeParcelable(baseCta2, flags);
        dest.writeString(backgroundColor);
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

    /**
     * A position inside the list returns its own entry, a position past the end falls back to
     * entry 0, and an empty list gives null. For example, with two entries, position 1 returns the
     * second and position 3 returns the first. The position must not be negative, because a
     * negative value passes the first check and makes ArrayList.get throw.
     */
    @Override
    public RedirectionType getRedirectionType(int position) {
        if(position < redirectionType.size()){
            return redirectionType.get(position);
        }
        if(redirectionType.size() > 0){
            return redirectionType.get(0);
        }else return null;
    }

    @Override
    @MasterItemType
    public int getViewType() {
        return 293;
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

    public MasterImage getImage() {
        return image;
    }

    public void setImage(MasterImage image) {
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

    /**
     * Exposed as getCta and setCta, although the field is named baseCta; getCta2 and setCta2
     * likewise wrap baseCta2.
     */
    public ColoredText getCta() {
        return baseCta;
    }

    public void setCta(ColoredText baseCta) {
        this.baseCta = baseCta;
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

    public ColoredText getCta2() {
        return baseCta2;
    }

    public void setCta2(ColoredText baseCta2) {
        this.baseCta2 = baseCta2;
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
}
