/*
 * Carries a product-collection item: a title and description as ColoredText with their
 * visibilities, a product list, brand names, a collection id, and new-arrival and on-sale flags.
 * Instances are built with the public constructor and filled in through setters. They can then be
 * flattened to a Parcel, and the Parcel constructor reads values back in the exact order
 * writeToParcel writes them. getRedirectionType always returns null, so this item offers no
 * redirection through that method.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

import java.util.List;

public class MasterNewArrivalTransform extends BaseMasterItemTransform {
    ColoredText title;
    ColoredText description;
    int titleVisibility;
    int descriptionVisibility;
    List<ProductVOTransform> styleList;
    List<String> legalBrandNames;
    String collectionId;
    boolean newArrival;
    boolean onSale;

    public MasterNewArrivalTransform(String type, String layoutType, String backgroundColor) {
        super(type, layoutType, backgroundColor);
    }

    protected MasterNewArrivalTransform(Parcel in) {
        super(in);
        // ColoredText's class loader is passed so that readParcelable can instantiate the nested
        // object it finds in the parcel.
        title = in.readParcelable(ColoredText.class.getClassLoader());
        description = in.readParcelable(ColoredText.class.getClassLoader());
        titleVisibility = in.readInt();
        descriptionVisibility = in.readInt();
        // createStringArrayList reads back what writeStringList wrote, and a null list comes back
        // as null.
        legalBrandNames = in.createStringArrayList();
        collectionId = in.readString();
        // Each boolean travels as a single byte: writeToParcel writes 1 for true and 0 for false,
        // and any non-zero byte reads back as true.
        newArrival = in.readByte() != 0;
        onSale = in.readByte() != 0;
    }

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
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flags received here are passed unchanged to the nested ColoredText values.
        dest.writeParcelable(title, flags);
        dest.writeParcelable(description, flags);
        dest.writeInt(titleVisibility);
        dest.writeInt(descriptionVisibility);
        dest.writeStringList(legalBrandNames);
        dest.writeString(collectionId);
        dest.writeByte((byte) (newArrival ? 1 : 0));
        dest.writeByte((byte) (onSale ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RedirectionType getRedirectionType(int position) {
        return null;
    }

    @Override
    @MasterItemType
    public int getViewType() {
        return 304;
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

    public void setNewArrival(boolean newArrival) {
        this.newArrival = newArrival;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }
}
