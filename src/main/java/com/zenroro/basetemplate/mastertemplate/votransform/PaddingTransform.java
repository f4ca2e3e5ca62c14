/*
 * Describes a spacing item with a height and its own background colour. After the base fields, the
 * Parcel constructor reads the height and then the background colour, matching writeToParcel.
 * getRedirectionType always returns null.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

public class PaddingTransform extends BaseMasterItemTransform {
    int height;
    /**
     * This field is separate from the backgroundColor given to the three-argument constructor,
     * which goes to the base class; it is set only by setBackgroundColor or by a parcel.
     */
    String backgroundColor;

    public PaddingTransform(String type, String layoutType, String backgroundColor) {
        super(type, layoutType, backgroundColor);
    }

    protected PaddingTransform(Parcel in) {
        super(in);
        height = in.readInt();
        backgroundColor = in.readString();
    }

    public static final Parcelable.Creator<PaddingTransform> CREATOR = new Parcelable.Creator<PaddingTransform>() {
        @Override
        public PaddingTransform createFromParcel(Parcel in) {
            return new PaddingTransform(in);
        }

        @Override
        public PaddingTransform[] newArray(int size) {
            return new PaddingTransform[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(height);
        dest.writeString(backgroundColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RedirectionType getRedirectionType(int position) {
        return null;
    }

    /**
     * Convenience constructor for a spacer of a given height: it passes null for the base type,
     * layout type and background colour.
     */
    public PaddingTransform(int height){
        super(null, null, null);
        this.height = height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    @MasterItemType
    public int getViewType() {
        return 324;
    }

    public int getHeight() {
        return height;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
