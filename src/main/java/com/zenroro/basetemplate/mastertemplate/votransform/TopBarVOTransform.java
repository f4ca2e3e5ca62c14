/*
 * Holds a top bar item: favourite colors for the selected and unselected states, a selected flag,
 * official-store text, text color, background and visibility, a brand id and a CmsImage.
 * writeToParcel appends six strings, then the flag as a byte and then the visibility int after the
 * base fields, and the Parcel constructor reads them back in that order. The image is not part of
 * the parcel, so a restored instance has image null until setImage is called.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.CmsImage;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

public class TopBarVOTransform extends BaseMasterItemTransform{
    /**
     * Both favourite colors are plain strings passed through as given; this class has a getter
     * only for the unselected one.
     */
    String favColorSelected;
    String favColorUnselected;
    boolean isSelected;
    String officialStoreText;
    String officialStoreTextColor;
    String officilaStoreBackground;
    /**
     * This is stored and parceled as a plain int, and nothing in this class checks or interprets
     * the value.
     */
    int officicalStoreVisibility;
    String brandId;
    CmsImage image;

    public TopBarVOTransform(String typeName, String title, String desc) {
        super(typeName, title, desc);
    }

    /**
     * brandId is read before isSelected, although it is declared after it, because writeToParcel
     * writes it at that position; the two methods must change together.
     */
    protected TopBarVOTransform(Parcel in) {
        super(in);
        favColorSelected = in.readString();
        favColorUnselected = in.readString();
        officialStoreText = in.readString();
        officialStoreTextColor = in.readString();
        officilaStoreBackground = in.readString();
        brandId = in.readString();
        // A byte of 1 is written for true, and any nonzero byte reads back as true.
        isSelected = in.readByte() != 0;
        officicalStoreVisibility = in.readInt();
    }

    public static final Parcelable.Creator<TopBarVOTransform> CREATOR = new Parcelable.Creator<TopBarVOTransform>() {
        @Override
        public TopBarVOTransform createFromParcel(Parcel in) {
            return new TopBarVOTransform(in);
        }

        @Override
        public TopBarVOTransform[] newArray(int size) {
            return new TopBarVOTransform[size];
        }
    };

    @Override
    public int getViewType() {
        return 295;
    }

    public CmsImage getImage() {
        return image;
    }

    public void setImage(CmsImage image) {
        this.image = image;
    }

    public void setFavColorSelected(String favColorSelected) {
        this.favColorSelected = favColorSelected;
    }

    public String getFavColorUnselected() {
        return favColorUnselected;
    }

    public void setFavColorUnselected(String favColorUnselected) {
        this.favColorUnselected = favColorUnselected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getOfficialStoreText() {
        return officialStoreText;
    }

    public void setOfficialStoreText(String officialStoreText) {
        this.officialStoreText = officialStoreText;
    }

    public String getOfficialStoreTextColor() {
        return officialStoreTextColor;
    }

    public void setOfficialStoreTextColor(String officialStoreTextColor) {
        this.officialStoreTextColor = officialStoreTextColor;
    }

    public String getOfficilaStoreBackground() {
        return officilaStoreBackground;
    }

    public void setOfficilaStoreBackground(String officilaStoreBackground) {
        this.officilaStoreBackground = officilaStoreBackground;
    }

    public int getOfficicalStoreVisibility() {
        return officicalStoreVisibility;
    }

    public void setOfficicalStoreVisibility(int officicalStoreVisibility) {
        this.officicalStoreVisibility = officicalStoreVisibility;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    /**
     * A top bar has no redirection targets, so every position returns null.
     */
    @Override
    public RedirectionType getRedirectionType(int pos) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(favColorSelected);
        dest.writeString(favColorUnselected);
        dest.writeString(officialStoreText);
        dest.writeString(officialStoreTextColor);
        dest.writeString(officilaStoreBackground);
        dest.writeString(brandId);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(officicalStoreVisibility);
    }
}
