/*
 * Describes a layout section: a background color, a type string, direction and full-width flags,
 * and a MasterVOTransform that holds the section's child items. Only the four scalar fields go
 * through the Parcel after the base fields. masterVOTransform is not written, so an instance
 * restored from a parcel has it null until setMasterVOTransform is called.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SectionTransform extends BaseMasterItemTransform {

    String backgroundColor;
    /**
     * This is the fallback getBackgroundColor returns when no color is stored.
     */
    private static String defaultColor = "#00000000";
    String type;
    boolean ltr;
    boolean fullWidth;
    public MasterVOTransform masterVOTransform;

    /**
     * Starts the section with an empty child list, so items can be added to masterVOTransform's
     * list straight after construction.
     */
    public SectionTransform(String type, String id) {
        super(type, id, "");
        this.type = type;
        masterVOTransform = new MasterVOTransform();
        masterVOTransform.setList(new ArrayList<BaseMasterItemTransform>());
    }

    public SectionTransform(Parcel in) {
        super(in);
        backgroundColor = in.readString();
        type = in.readString();
        // The flags travel as ints, and only the value 1 reads back as true, matching the 1 and 0
        // that writeToParcel writes.
        ltr = in.readInt() == 1;
        fullWidth = in.readInt() == 1;
    }

    public static final Parcelable.Creator<SectionTransform> CREATOR = new Parcelable.Creator<SectionTransform>() {
        @Override
        public SectionTransform createFromParcel(Parcel in) {
            return new SectionTransform(in);
        }

        @Override
        public SectionTransform[] newArray(int size) {
            return new SectionTransform[size];
        }
    };

    @Override
    public int getViewType() {
        return 312;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(backgroundColor);
        dest.writeString(type);
        dest.writeInt(ltr ? 1 : 0);
        dest.writeInt(fullWidth ? 1 : 0);
    }

    public String getBackgroundColor() {
        // Both null and the empty string give defaultColor; a string of spaces is not empty, so it
        // is returned unchanged.
        if (backgroundColor == null || backgroundColor.isEmpty()) {
            return defaultColor;
        }
        return backgroundColor;
    }

    public String getType() {
        return type;
    }

    public boolean isLtr() {
        return ltr;
    }

    public boolean isFullWidth() {
        return fullWidth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLtr(boolean ltr) {
        this.ltr = ltr;
    }

    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    public void setMasterVOTransform(MasterVOTransform masterVOTransform) {
        this.masterVOTransform = masterVOTransform;
    }

    public MasterVOTransform getMasterVOTransform() {
        return masterVOTransform;
    }
}
