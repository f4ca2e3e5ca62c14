/*
 * Carries one carousel's title, subtitle, images and per-item redirections. It parcels them after
 * the base fields in the order title, subtitle, images, redirections, which matches the Parcel
 * constructor. CarousalTransformMaster groups several of these and parcels them as a typed list,
 * and both classes report CAROUSAL_VIEW as their view type.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;

import com.zenroro.b2b.mastertemplate.model.RedirectionType;
import com.zenroro.b2b.model.CmsImage;

import java.util.ArrayList;
import java.util.List;

public class CarousalTransform extends IMasterVOTransform {

    /**
     * Starts empty for objects built from strings. The Parcel constructor replaces it with
     * whatever list was written, which may be null.
     */
    public ArrayList<RedirectionType> redirectionType = new ArrayList<>();
    private List<CmsImage> images;
    private ColoredText title;
    private ColoredText subtitle;

    public CarousalTransform(Parcel in) {
        super(in);
        title = in.readParcelable(ColoredText.class.getClassLoader());
        subtitle = in.readParcelable(ColoredText.class.getClassLoader());
        // readArrayList needs CmsImage's class loader to rebuild the elements that writeList
        // stored with their types.
        images = in.readArrayList(CmsImage.class.getClassLoader());
        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Same order as read in the Parcel constructor
        dest.writeParcelable(title, flags);
        dest.writeParcelable(subtitle, flags);
        dest.writeList(images);
        dest.writeTypedList(redirectionType);
    }

    public CarousalTransform(String storyIndex, String storyType) {
        super(storyIndex, storyType);
    }

    public void setImages(List<CmsImage> images) {
        this.images = images;
    }

    public void setTitle(ColoredText title) {
        this.title = title;
    }

    public void setSubtitle(ColoredText subtitle) {
        this.subtitle = subtitle;
    }

    public List<CmsImage> getImages() {
        return images;
    }

    public ColoredText getTitle() {
        return title;
    }

    public ColoredText getSubtitle() {
        return subtitle;
    }

    public static final Creator<CarousalTransform> CREATOR = new Creator<CarousalTransform>() {
        @Override
        public CarousalTransform createFromParcel(Parcel in) {
            return new CarousalTransform(in);
        }

        @Override
        public CarousalTransform[] newArray(int size) {
            return new CarousalTransform[size];
        }
    };

    @Override
    public int getViewType() {
        return CAROUSAL_VIEW;
    }

    public ArrayList<RedirectionType> getRedirectionType() {
        return redirectionType;
    }

    /**
     * Unlike BrandStoryTransform, this does no bounds check. A pos outside the list throws
     * IndexOutOfBoundsException, and a null list throws NullPointerException.
     */
    @Override
    public RedirectionType getRedirectionType(int pos) {
        return redirectionType.get(pos);
    }

    public void setRedirectionType(ArrayList<RedirectionType> redirectionType) {
        this.redirectionType = redirectionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
