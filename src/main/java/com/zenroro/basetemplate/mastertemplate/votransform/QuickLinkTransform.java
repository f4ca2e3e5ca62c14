/*
 * Holds a quick-link item: a title, a list of redirection targets, and flags marking the first and
 * last link in a run. These are carried through an Android Parcel after the base fields.
 * getRedirectionType(pos) picks a target from the list and falls back to the first entry.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

import java.util.ArrayList;

public class QuickLinkTransform extends BaseMasterItemTransform {
    String title;
    /**
     * Starts empty, so a newly constructed item answers getRedirectionType(pos) with null instead
     * of failing on a null list; the Parcel constructor and the setter replace this list.
     */
    ArrayList<RedirectionType> redirectionType = new ArrayList<RedirectionType>();
    boolean firstOfLinks;
    boolean lastLink;

    public QuickLinkTransform(String typeName, String title, String desc) {
        super(typeName, title, desc);
    }

    public QuickLinkTransform(Parcel in) {
        super(in);
        title = in.readString();
        // createTypedArrayList rebuilds each entry through RedirectionType.CREATOR, matching
        // writeTypedList in writeToParcel; a null list written there comes back as null.
        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
        firstOfLinks = in.readByte() != 0;
        lastLink = in.readByte() != 0;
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

    /**
     * An in-range position returns its own entry, an out-of-range one falls back to entry 0, and
     * an empty list gives null. With three entries, pos 1 returns entry 1 and pos 5 returns entry
     * 0. A negative pos passes the first check, so get throws IndexOutOfBoundsException.
     */
    @Override
    public RedirectionType getRedirectionType(int pos) {
        if (pos < redirectionType.size()) {
            return redirectionType.get(pos);
        } else if (redirectionType.size() > 0) {
            return redirectionType.get(0);
        }
        return null;
    }

    @Override
    public int getViewType() {
        return 306;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeTypedList(redirectionType);
        dest.writeByte((byte) (firstOfLinks ? 1 : 0));
        dest.writeByte((byte) (lastLink ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isFirstOfLinks() {
        return firstOfLinks;
    }

    public void setFirstOfLinks(boolean firstOfLinks) {
        this.firstOfLinks = firstOfLinks;
    }

    public boolean isLastLink() {
        return lastLink;
    }

    public void setLastLink(boolean lastLink) {
        this.lastLink = lastLink;
    }
}
