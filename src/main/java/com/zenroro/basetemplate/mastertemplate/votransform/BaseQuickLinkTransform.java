/*
 * A quick-link list item with colored text, a list of redirections chosen by click count, and
 * flags that mark the first and last link in a run. It stores its position one lower than the
 * value it is given, and it parcels its own fields after the base ones.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

import java.util.ArrayList;

public class BaseQuickLinkTransform extends BaseMasterItemTransform {

    ColoredText coloredText;
    /**
     * Starts empty, so getRedirectionType(int) returns null until a list is set.
     */
    ArrayList<RedirectionType> redirectionType = new ArrayList<>();
    boolean firstOfLinks;
    boolean lastOfLinks;

    public BaseQuickLinkTransform(String storyIndex, String storyType, String identity) {
        super(storyIndex, storyType, identity);
    }

    /**
     * Position comes back through the base constructor, not through setPosition, so a parcel round
     * trip keeps the stored value and does not subtract again.
     */
    public BaseQuickLinkTransform(Parcel in) {
        super(in);
        coloredText = in.readParcelable(ColoredText.class.getClassLoader());
        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
        firstOfLinks = in.readByte() != 0;
        lastOfLinks = in.readByte() != 0;
    }

    public static final Creator<BaseQuickLinkTransform> CREATOR = new Creator<BaseQuickLinkTransform>() {
        @Override
        public BaseQuickLinkTransform createFromParcel(Parcel in) {
            return new BaseQuickLinkTransform(in);
        }

        @Override
        public BaseQuickLinkTransform[] newArray(int size) {
            return new BaseQuickLinkTransform[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(coloredText, flags);
        dest.writeTypedList(redirectionType);
        dest.writeByte((byte) (firstOfLinks ? 1 : 0));
        dest.writeByte((byte) (lastOfLinks ? 1 : 0));
    }

    public ColoredText getColoredText() {
        return coloredText;
    }

    public void setColoredText(ColoredText coloredText) {
        this.coloredText = coloredText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores one less than the given value: setPosition(5) makes getPosition return 4.
     */
    @Override
    public void setPosition(int position) {
        super.setPosition(position - 1);
    }

    @Override
    public int getViewType() {
        return BASE_QUICK_LINK_VIEW;
    }

    public void setRedirectionType(ArrayList<RedirectionType> redirectionType) {
        this.redirectionType = redirectionType;
    }

    public ArrayList<RedirectionType> getRedirectionType() {
        return redirectionType;
    }

    /**
     * Uses the count as an index when it is in range, otherwise falls back to the first
     * redirection, and returns null only for an empty list. With two entries, 1 gives the second
     * and 3 gives the first. Expects a non-negative count; a negative one passes the range test
     * and ArrayList.get throws.
     */
    @Override
    public RedirectionType getRedirectionType(int numberOfClicksForSingleClick) {
        if (numberOfClicksForSingleClick < redirectionType.size()) {
            return redirectionType.get(numberOfClicksForSingleClick);
        } else if (redirectionType.size() > 0) {
            return redirectionType.get(0);
        } else {
            return null;
        }
    }

    public boolean isFirstOfLinks() {
        return firstOfLinks;
    }

    public void setFirstOfLinks(boolean firstOfLinks) {
        this.firstOfLinks = firstOfLinks;
    }

    public boolean isLastOfLinks() {
        return lastOfLinks;
    }

    public void setLastOfLinks(boolean lastOfLinks) {
        this.lastOfLinks = lastOfLinks;
    }


}
