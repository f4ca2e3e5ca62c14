/*
 * Describes a product carousel item: colored title and subtitle, visibility ints, brand names, pcm
 * strings, new-arrival and sale flags, a redirection target, story data and a nested view-all
 * link. The constructors set only the base fields, plus globalPcmData in the five-argument form,
 * and setters fill in everything else. writeToParcel appends the fields after the base class in a
 * fixed order, and the Parcel constructor reads them back in that same order.
 * getRedirectionType(pos) goes through the nested ViewAllTransform, while the no-argument
 * getRedirectionType returns this item's own stored redirection.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

import java.util.List;

public class ProductCarouselTransform extends BaseMasterItemTransform{
    ColoredText title;
    ColoredText subTitle;
    /**
     * Visibility values are plain ints that are stored and parceled unchanged; this class neither
     * checks nor interprets them.
     */
    int titleVisibility;
    int subTitleVisibility;
    List<String> legalBrandNames;
    RedirectionType redirectionType;
    String pcmData;
    boolean newArrival;
    boolean onSale;
    StoryTypeData storyType;
    /**
     * Only the five-argument constructor sets this, and there is no setter, but it does survive
     * parceling.
     */
    String globalPcmData;
    ViewAllTransform viewAllTransform;
    int topSpaceVisibility;

    public ProductCarouselTransform(String typeName, String title, String desc) {
        super(typeName, title, desc);
    }
    public ProductCarouselTransform(String typeName, String title, String desc,String headerText) {
        super(typeName, title, desc,headerText);
    }
    /**
     * Same as the four-argument form, but also keeps collectionPCM as globalPcmData.
     */
    public ProductCarouselTransform(String typeName, String title, String desc,String headerText,String collectionPCM) {
        super(typeName, title, desc,headerText);
        globalPcmData = collectionPCM;
    }

    /**
     * Reads in exactly the order writeToParcel writes: base fields, title, subTitle, the three
     * visibility ints, brand list, pcmData, the two flags, redirection, story data, globalPcmData
     * and viewAllTransform. Changing one side without the other misaligns every later field.
     */
    protected ProductCarouselTransform(Parcel in) {
        super(in);
        title = in.readParcelable(ColoredText.class.getClassLoader());
        subTitle = in.readParcelable(ColoredText.class.getClassLoader());
        titleVisibility = in.readInt();
        subTitleVisibility = in.readInt();
        topSpaceVisibility = in.readInt();
        // createStringArrayList returns null when a null list was written, so legalBrandNames can
        // come back null.
        legalBrandNames = in.createStringArrayList();
        pcmData = in.readString();
        // Flags travel as single bytes, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        newArrival = in.readByte() != 0;
        onSale = in.readByte() != 0;
        redirectionType = in.readParcelable(RedirectionType.class.getClassLoader());
        storyType = in.readParcelable(RedirectionType.class.getClassLoader());
        globalPcmData = in.readString();
        viewAllTransform = in.readParcelable(ViewAllTransform.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProductCarouselTransform> CREATOR = new Parcelable.Creator<ProductCarouselTransform>() {
        @Override
        public ProductCarouselTransform createFromParcel(Parcel in) {
            return new ProductCarouselTransform(in);
        }

        @Override
        public ProductCarouselTransform[] newArray(int size) {
            return new ProductCarouselTransform[size];
        }
    };

    public ColoredText getTitle() {
        return title;
    }

    public void setTitle(ColoredText title) {
        this.title = title;
    }

    public ColoredText getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(ColoredText subTitle) {
        this.subTitle = subTitle;
    }

    public int getTitleVisibility() {
        return titleVisibility;
    }

    public void setTitleVisibility(int titleVisibility) {
        this.titleVisibility = titleVisibility;
    }

    public int getSubTitleVisibility() {
        return subTitleVisibility;
    }

    public void setSubTitleVisibility(int subTitleVisibility) {
        this.subTitleVisibility = subTitleVisibility;
    }

    public List<String> getLegalBrandNames() {
        return legalBrandNames;
    }

    public void setLegalBrandNames(List<String> legalBrandNames) {
        this.legalBrandNames = legalBrandNames;
    }

    @Override
    public int getViewType() {
        return 325;
    }

    @Override
    public RedirectionType getRedirectionType(int pos) {
        // The answer depends on what was passed to setViewAllTransform, not on the redirectionType
        // field; with no ViewAllTransform set, this call throws NullPointerException.
        return getViewAllTransform().getRedirectionType(pos);
    }

    public String getPcmData() {
        return pcmData;
    }

    public void setPcmData(String pcmData) {
        this.pcmData = pcmData;
    }

    public boolean isNewArrival() {
        return newArrival;
    }

    public void setNewArrival(boolean newArrival) {
        this.newArrival = newArrival;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }

    /**
     * Returns this carousel's own redirection, independent of the position-based override above.
     */
    public RedirectionType getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(RedirectionType redirectionType) {
        this.redirectionType = redirectionType;
    }

    public StoryTypeData getStoryTypeData() {
        return storyType;
    }

    public void setStoryTypeData(StoryTypeData storyType) {
        this.storyType = storyType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(title, flags);
        dest.writeParcelable(subTitle, flags);
        dest.writeInt(titleVisibility);
        dest.writeInt(subTitleVisibility);
        // topSpaceVisibility is written third among the ints even though the field is declared
        // last, and the Parcel constructor reads it at the same position.
        dest.writeInt(topSpaceVisibility);
        dest.writeStringList(legalBrandNames);
        dest.writeString(pcmData);
        dest.writeByte((byte) (newArrival ? 1 : 0));
        dest.writeByte((byte) (onSale ? 1 : 0));
        dest.writeParcelable(redirectionType, flags);
        dest.writeParcelable(storyType, flags);
        dest.writeString(globalPcmData);
        dest.writeParcelable(viewAllTransform, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getGlobalPcmData() {
        return globalPcmData;
    }

    public ViewAllTransform getViewAllTransform() {
        return viewAllTransform;
    }

    public void setViewAllTransform(ViewAllTransform viewAllTransform) {
        this.viewAllTransform = viewAllTransform;
    }

    public int getTopSpaceVisibility() {
        return topSpaceVisibility;
    }

    public void setTopSpaceVisibility(int topSpaceVisibility) {
        this.topSpaceVisibility = topSpaceVisibility;
    }
}
