/*
 * A transform with no content of its own. It carries only the base position, index and type
 * through a Parcel, returns no redirection for any position and reports EMPTY_SPACE as its view
 * type.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;

import com.zenroro.b2b.mastertemplate.model.RedirectionType;

public class EmptySpaceTransform extends IMasterVOTransform {

    public static final Creator<EmptySpaceTransform> CREATOR = new Creator<EmptySpaceTransform>() {
        @Override
        public EmptySpaceTransform createFromParcel(Parcel in) {
            return new EmptySpaceTransform(in);
        }

        @Override
        public EmptySpaceTransform[] newArray(int size) {
            return new EmptySpaceTransform[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing is appended after the base fields, so the Parcel constructor reads only those.
        super.writeToParcel(dest, flags);
    }

    protected EmptySpaceTransform(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public EmptySpaceTransform(String storyIndex, String storyType) {
        super(storyIndex, storyType);
    }

    @Override
    public RedirectionType getRedirectionType(int pos) {
        return null;
    }

    @Override
    public int getViewType() {
        return EMPTY_SPACE;
    }

}
