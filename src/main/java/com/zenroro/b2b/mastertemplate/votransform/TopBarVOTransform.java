/*
 * Holds the data for a top bar and parcels it after the base state. The data is an image, a brand
 * id, selected and unselected colors, a selection flag, and the text, text color, background and
 * visibility values for an official-store label. The Parcel constructor reads six strings, the
 * selection byte and the visibility int in the order writeToParcel writes them. That order differs
 * from the order the fields are declared in.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.mastertemplate.model.RedirectionType;
import com.zenroro.b2b.model.CmsImage;

public class TopBarVOTransform extends IMasterVOTransform {
    CmsImage image;
    String brandId;
    String favColorSelected;
    String favColorUnselected;
    /**
     * Exposed through isSelected() and setSelected(boolean) rather than a getter named after the
     * field.
     */
    boolean isSelected;
    String officialStoreText;
    String officialStoreTextColor;
    String officilaStoreBackground;
    int officicalStoreVisibility;

    /**
     * Reads mirror writeToParcel: favColorSelected, favColorUnselected, the three official-store
     * strings, brandId, then isSelected as a byte and the visibility int. Follow writeToParcel,
     * not the field declarations, since brandId is declared second but read sixth.
     */
    protected TopBarVOTransform(Parcel in) {
        super(in);
        favColorSelected = in.readString();
        favColorUnselected = in.readString();
        officialStoreText = in.readString();
        officialStoreTextColor = in.readString();
        officilaStoreBackground = in.readString();
        brandId = in.readString();
        // Any nonzero byte reads back as true; writeToParcel writes 1 or 0.
        isSelected = in.readByte() != 0;
        officicalStoreVisibility = in.readInt();
    }

    /**
     * Creator used by the Android Parcel machinery: createFromParcel delegates to the protected
     * Parcel constructor, and newArray only allocates an empty array of the requested size.
     */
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
        // Fixed constant, distinct from the values returned by the other transforms in this
        // package.
        return 295;
    }

    /**
     * Passes styleId and parentId to the base constructor and leaves every field of this class at
     * its Java default.
     */
    public TopBarVOTransform(String styleId, String parentId) {
        super(styleId, parentId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base state goes first, then the strings, the selection byte and the visibility int
        // in the order the Parcel constructor expects them.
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

    @Override
    public RedirectionType getRedirectionType(int position) {
        // No redirection target exists for the top bar, so every position yields null.
        return null;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors in the parcel.
        return 0;
    }


}
