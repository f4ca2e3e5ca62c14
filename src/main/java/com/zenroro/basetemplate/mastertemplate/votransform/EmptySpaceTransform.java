/*
 * Represents a spacer item with no data of its own: only the base-class fields are parceled,
 * getRedirectionType always returns null, and getViewType returns the fixed value 297.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

public class EmptySpaceTransform extends BaseMasterItemTransform {

    public EmptySpaceTransform(String type, String layoutType, String backgroundColor) {
        super(type, layoutType, backgroundColor);
    }

    protected EmptySpaceTransform(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<EmptySpaceTransform> CREATOR = new Parcelable.Creator<EmptySpaceTransform>() {
        @Override
        public EmptySpaceTransform createFromParcel(Parcel in) {
            return new EmptySpaceTransform(in);
        }

        @Override
        public EmptySpaceTransform[] newArray(int size) {
            return new EmptySpaceTransform[size];
        }
    };

    /**
     * Only the base fields are written, so the Parcel constructor also only calls super(in) and
     * the two stay symmetric.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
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
        return 297;
    }
}
