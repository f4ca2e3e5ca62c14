/*
 * Holds a title and an ordered list of redirection targets for a quick-link block, and parcels
 * both after the base state. getRedirectionType(int) maps a position to a target, falling back to
 * the first target when the position is past the end.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.mastertemplate.model.RedirectionType;

import java.util.ArrayList;

public class QuickLinkTransform extends IMasterVOTransform {

    String title;
    /**
     * Starts as an empty list, so getRedirectionType(int) works before any setter call; the setter
     * and the Parcel constructor replace it with another list.
     */
    ArrayList<RedirectionType> redirectionType = new ArrayList<>();

    public QuickLinkTransform(String styleId, String parentId) {
        super(styleId, parentId);
    }

    public QuickLinkTransform(Parcel in) {
        super(in);
        title = in.readString();
        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);

    }

    public static final Parcelable.Creator<QuickLinkTransform> CREATOR = new Parcelable.Creator<QuickLinkTransform>() {
        @Override
        public QuickLinkTransform createFromParcel(Parcel in) {
            return new QuickLinkTransform(in);
        }

        @Override
        public QuickLinkTransform[] newArray(int size) {
            return new QuickLinkTransform[size];
        }
    };

    @Override
    public int getViewType() {
        return 306;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeTypedList(redirectionType);

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setRedirectionType(ArrayList<RedirectionType> redirectionType) {
        this.redirectionType = redirectionType;
    }

    public ArrayList<RedirectionType> getRedirectionType() {
        return redirectionType;
    }

    @Override
    public RedirectionType getRedirectionType(int pos) {
        // A position inside the list returns its own target. With 3 targets, position 5 returns
        // the first one, and an empty list yields null. A negative position passes this first
        // test, so get throws IndexOutOfBoundsException.
        if (pos < redirectionType.size())
            return redirectionType.get(pos);
        if (redirectionType.size() > 0)
            return redirectionType.get(0);

        return null;

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
