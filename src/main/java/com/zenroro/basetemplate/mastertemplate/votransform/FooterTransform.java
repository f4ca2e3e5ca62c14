/*
 * Describes a footer item with fixed privacy-policy and terms-and-conditions links. The public
 * constructor fills in both titles and URLs, then builds the redirection list from the two URLs in
 * that order, so index 0 maps to privacy and index 1 to terms. All fields, including that list and
 * the position, are parceled in a fixed order that the Parcel constructor mirrors.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.utils.AppConstants;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

import java.util.ArrayList;

public class FooterTransform extends BaseMasterItemTransform {

    String privacyTitle;
    String privacyURL;
    String tAndCTitle;
    String tAndCURL;
    int position;
    ArrayList<RedirectionType> redirectionType = new ArrayList<>();

    public FooterTransform(String type, String layoutType, String backgroundColor) {
        super(type, layoutType, backgroundColor);
        privacyTitle = "Privacy Policy";
        privacyURL = "/privacypolicy";
        tAndCTitle = "Terms & Conditions";
        // The terms URL comes from a lookup under the key "tablez" in
        // AppConstants.FLAVOUR_TERMS_CONDITION rather than from a literal like the privacy URL.
        tAndCURL = AppConstants.FLAVOUR_TERMS_CONDITION.get("tablez");
        // Adding privacy before terms fixes the indices that getRedirectionType depends on.
        redirectionType.add(new RedirectionType(privacyURL));
        redirectionType.add(new RedirectionType(tAndCURL));
    }

    protected FooterTransform(Parcel in) {
        super(in);
        privacyTitle = in.readString();
        privacyURL = in.readString();
        tAndCTitle = in.readString();
        tAndCURL = in.readString();
        position = in.readInt();
        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
    }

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
    public int describeContents() {
        return 0;
    }

    /**
     * There is no bounds check here: with the two-entry list from the public constructor,
     * positions 0 and 1 work, and any other index makes ArrayList.get throw
     * IndexOutOfBoundsException.
     */
    @Override
    public RedirectionType getRedirectionType(int position) {
        return redirectionType.get(position);
    }



    @Override
    @MasterItemType
    public int getViewType() {
        return 305;
    }

    public String getPrivacyTitle() {
        return privacyTitle;
    }

    public String getPrivacyURL() {
        return privacyURL;
    }

    public String gettAndCTitle() {
        return tAndCTitle;
    }

    public String gettAndCURL() {
        return tAndCURL;
    }

    /**
     * The position is kept on this object and written into the parcel, so it survives a round
     * trip.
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
