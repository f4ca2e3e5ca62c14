/*
 * Represents one item on the account home screen as a title and an int icon value, both fixed at
 * construction. It is Parcelable, writing the title and then the int and reading them back in the
 * same order, so the two methods must change together.
 */
package com.zenroro.b2b.myaccount.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyAccountHomeItem implements Parcelable {
    String title;
    /**
     * Stored and parcelled as a plain int; nothing here checks what it refers to.
     */
    int iconRes;

    public MyAccountHomeItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    protected MyAccountHomeItem(Parcel in) {
        title = in.readString();
        iconRes = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(iconRes);
    }

    public static final Creator<MyAccountHomeItem> CREATOR = new Creator<MyAccountHomeItem>() {
        @Override
        public MyAccountHomeItem createFromParcel(Parcel in) {
            return new MyAccountHomeItem(in);
        }

        @Override
        public MyAccountHomeItem[] newArray(int size) {
            return new MyAccountHomeItem[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }
}
