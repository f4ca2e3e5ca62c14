/*
 * Holds the data for one block: a colored title and description with their visibility values, a
 * product list, brand names, a collection id and two boolean flags. The class also lets that data
 * travel through an Android Parcel. Both the Parcel constructor and writeToParcel defer to the
 * base class first and then handle the same fields in the same order, so they must be edited
 * together.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.mastertemplate.model.RedirectionType;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.List;

public class MasterNewArrivalTransform extends IMasterVOTransform {
    ColoredText title;
    ColoredText description;
    /**
     * Plain int values passed through unchanged; nothing in this class checks their range.
     */
    int titleVisibility;
    int descriptionVisibility;
    List<ProductVOTransform> styleList;
    List<String> legalBrandNames;
    String collectionId;
    boolean newArrival;
    boolean onSale;

    /**
     * Passes styleId and parentId straight to the base constructor and leaves every field of this
     * class at its Java default until a setter runs.
     */
    public MasterNewArrivalTransform(String styleId, String parentId) {
        super(styleId, parentId);
    }

    /**
     * Rebuilds an instance from a parcel. super(in) must run first because writeToParcel writes
     * the base state first. Each later read matches one write at the same position, so reordering
     * either side shifts every field after it.
     */
    protected MasterNewArrivalTransform(Parcel in) {
        super(in);
        title = in.readParcelable(ColoredText.class.getClassLoader());
        description = in.readParcelable(ColoredText.class.getClassLoader());
        titleVisibility = in.readInt();
        descriptionVisibility = in.readInt();
        legalBrandNames = in.createStringArrayList();
        collectionId = in.readString();
        // Booleans travel as one byte; any nonzero byte reads back as true, matching the 1 or 0
        // written in writeToParcel.
        newArrival = in.readByte() != 0;
        onSale = in.readByte() != 0;
    }

    /**
     * Creator used by the Android Parcel machinery: createFromParcel delegates to the protected
     * Parcel constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<MasterNewArrivalTransform> CREATOR = new Parcelable.Creator<MasterNewArrivalTransform>() {
        @Override
        public MasterNewArrivalTransform createFromParcel(Parcel in) {
            return new MasterNewArrivalTransform(in);
        }

        @Override
        public MasterNewArrivalTransform[] newArray(int size) {
            return new MasterNewArrivalTransform[size];
        }
    };

    @Override
    public int getViewType() {
        // Fixed constant, distinct from the 291, 292, 293, 295 and 306 returned by the other
        // transforms in this package.
        return 304;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base state goes first, then this class's fields in the exact order the Parcel
        // constructor reads them; flags are handed on to the nested ColoredText parcelables.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(title, flags);
        dest.writeParcelable(description, flags);
        dest.writeInt(titleVisibility);
        dest.writeInt(descriptionVisibility);
        // writeStringList records a null list as well as a filled one, so a null legalBrandNames
        // comes back as null from createStringArrayList.
        dest.writeStringList(legalBrandNames);
        dest.writeString(collectionId);
        dest.writeByte((byte) (newArrival ? 1 : 0));
        dest.writeByte((byte) (onSale ? 1 : 0));
    }

    public ColoredText getTitle() {
        return title;
    }

    public void setTitle(ColoredText title) {
        this.title = title;
    }

    public ColoredText getDescription() {
        return description;
    }

    public void setDescription(ColoredText description) {
        this.description = description;
    }

    public int getTitleVisibility() {
        return titleVisibility;
    }

    public void setTitleVisibility(int titleVisibility) {
        this.titleVisibility = titleVisibility;
    }

    public int getDescriptionVisibility() {
        return descriptionVisibility;
    }

    public void setDescriptionVisibility(int descriptionVisibility) {
        this.descriptionVisibility = descriptionVisibility;
    }

    public List<ProductVOTransform> getStyleList() {
        return styleList;
    }

    public void setStyleList(List<ProductVOTransform> styleList) {
        this.styleList = styleList;
    }

    public List<String> getLegalBrandNames() {
        return legalBrandNames;
    }

    public void setLegalBrandNames(List<String> legalBrandNames) {
        this.legalBrandNames = legalBrandNames;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public boolean isNewArrival() {
        return newArrival;
    }

    @Override
    public RedirectionType getRedirectionType(int position) {
        // No redirection target exists for this block, so every position yields null.
        return null;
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

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors in the parcel.
        return 0;
    }
}
