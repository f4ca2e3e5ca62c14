/*
 * Holds a paragraph item's html, text color and alignment on top of the base item fields. It
 * carries them through an Android Parcel by appending the three strings after whatever the base
 * class writes. The Parcel constructor and writeToParcel must keep the same order, base fields
 * first and then html, color and align, or restored values land in the wrong fields.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;

public class ParaTextTransform extends BaseMasterItemTransform {
    String html;
    String color;
    String align;

    protected ParaTextTransform(Parcel parcel) {
        super(parcel);
        html = parcel.readString();
        color = parcel.readString();
        align = parcel.readString();
    }

    public ParaTextTransform(String html, String color, String align, String bgColor) {
        super(null, null, null, null);
        this.html = html;
        this.color = color;
        this.align = align;
    }

    public ParaTextTransform(String title, String subTitle, String desc) {
        super(title, subTitle, desc);
    }

    public static final Parcelable.Creator<ParaTextTransform> CREATOR = new Parcelable.Creator<ParaTextTransform>() {
        @Override
        public ParaTextTransform createFromParcel(Parcel in) {
            return new ParaTextTransform(in);
        }

        @Override
        public ParaTextTransform[] newArray(int size) {
            return new ParaTextTransform[size];
        }
    };

    public String getHtml() {
        return html;
    }

    public String getColor() {
        return color;
    }

    public String getAlign() {
        return align;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    @Override
    public int getViewType() {
        // ParaTextTransform, ProductCarouselTransform, QuickLinkTransform, SectionTransform,
        // StoryGridTransform and TopBarVOTransform each return a different constant here, so
        // callers can tell the item kinds apart by this value.
        return 313;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(html);
        dest.writeString(color);
        dest.writeString(align);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RedirectionType getRedirectionType(int pos) {
        // A paragraph has no redirection, so every position yields null.
        return null;
    }
}
