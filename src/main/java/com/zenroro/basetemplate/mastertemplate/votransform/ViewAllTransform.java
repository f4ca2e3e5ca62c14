/*
 * Adds a view-all visibility int to BaseQuickLinkTransform and writes it after everything the
 * superclass writes. The Parcel constructor reads it back from that same position, so the two must
 * keep this order.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;

public class ViewAllTransform extends BaseQuickLinkTransform {
    int viewAllVisibility;

    public ViewAllTransform(String typeName, String title, String desc) {
        super(typeName, title, desc);
    }

    public ViewAllTransform(Parcel in) {
        super(in);
        viewAllVisibility = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(viewAllVisibility);
    }

    public int getViewAllVisibility() {
        return viewAllVisibility;
    }

    public void setViewAllVisibility(int viewAllVisibility) {
        this.viewAllVisibility = viewAllVisibility;
    }
}
