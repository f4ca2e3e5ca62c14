/*
 * Describes a footer with two fixed links, the privacy policy and the terms and conditions, each
 * paired with a title and wrapped as a RedirectionType. The string constructor builds the
 * redirection list so that index 0 is the privacy link and index 1 is the terms link. Parcelling
 * writes the base fields, then the two titles and URLs, the position and the list. The protected
 * Parcel constructor reads them back in that order.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.mastertemplate.model.RedirectionType;
import com.zenroro.b2b.utils.AppConstants;

import java.util.ArrayList;

public class FooterTransform extends IMasterVOTransform {
    static public String privacyURL = "/privacypolicy";
    /**
     * Taken from AppConstants.FLAVOUR_TERMS_CONDITION under the "tablez" key when the class loads.
     */
    static public String tAndCURL = AppConstants.FLAVOUR_TERMS_CONDITION.get("tablez");
    String privacyTitle = "Privacy Policy";
    String tAndCTitle = "Terms & Conditions";
    ArrayList<RedirectionType> redirectionType;
    int position;

    public static final Parcelable.Creator<FooterTransform> CREATOR = new Parcelable.Creator<FooterTransform>() {
        @Override
        public FooterTransform createFromParcel(Parcel in) {
            return new FooterTransform(in);
        }

        @Override
        public FooterTransform[] newArray(int size) {
            return new FooterTransform[size];
        }
    };

    public FooterTransform(String storyIndex, String storyType) {
        super(storyIndex, storyType);
        redirectionType = new ArrayList<>();
        redirectionType.add(new RedirectionType(privacyURL));
        redirectionType.add(new RedirectionType(tAndCURL));
    }

    @Override
    public RedirectionType getRedirectionType(int pos) {
        // Only positions 0 and 1 exist in a list built by the string constructor; any other pos
        // throws IndexOutOfBoundsException.
        return redirectionType.get(pos);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(privacyTitle);
        dest.writeString(privacyURL);
        dest.writeString(tAndCTitle);
        dest.writeString(tAndCURL);
        dest.writeInt(position);
        dest.writeTypedList(redirectionType);
    }

    @Override
    public int getViewType() {
        return FOOTER_VIEW;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected FooterTransform(Parcel parcel) {
        super(parcel);
        redirectionType = new ArrayList<>();
        privacyTitle = parcel.readString();
        // privacyURL and tAndCURL are static, so reading a footer from a Parcel sets them for
        // every FooterTransform.
        privacyURL = parcel.readString();
        tAndCTitle = parcel.readString();
        tAndCURL = parcel.readString();
        position = parcel.readInt();
        redirectionType = parcel.createTypedArrayList(RedirectionType.CREATOR);
    }

    public String getPrivacyTitle() {
        return privacyTitle;
    }

    public String gettAndCTitle() {
        return tAndCTitle;
    }

    /**
     * Position lives in this class's own field, and this setPosition does not update the base
     * class's position. So super.writeToParcel writes the base value, and the footer's own value
     * is written after the URLs.
     */
    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }
}
