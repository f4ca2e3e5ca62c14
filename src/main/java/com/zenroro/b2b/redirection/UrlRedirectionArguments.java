/*
 * Carries a URL, a title and two flags between Android components as a Parcelable. The
 * constructors fill the fields, the Creator rebuilds an instance from a parcel, and writeToParcel
 * and the parcel constructor must agree on field order.
 */
package com.zenroro.b2b.redirection;

import android.os.Parcel;
import android.os.Parcelable;

public class UrlRedirectionArguments implements Parcelable {

    public static final Creator<UrlRedirectionArguments> CREATOR = new Creator<UrlRedirectionArguments>() {
        @Override
        public UrlRedirectionArguments createFromParcel(Parcel in) {
            return new UrlRedirectionArguments(in);
        }

        @Override
        public UrlRedirectionArguments[] newArray(int size) {
            return new UrlRedirectionArguments[size];
        }
    };
    String url;
    String title;
    /**
     * The two-argument constructor keeps these defaults: launchHomeOnFail false, showLoader true.
     */
    boolean launchHomeOnFail = false;
    boolean showLoader = true;

    /**
     * Reads in the same order writeToParcel writes: url, title, then each flag as one byte, where
     * only a byte of 1 reads as true.
     */
    protected UrlRedirectionArguments(Parcel in) {
        url = in.readString();
        title = in.readString();
        launchHomeOnFail = in.readByte() == 1;
        showLoader = in.readByte() == 1;
    }

    public UrlRedirectionArguments(String url, String title) {
        this.url = url;
        this.title = title;
    }

    /**
     * Same as the two-argument form with an explicit launchHomeOnFail; showLoader is set back to
     * true.
     */
    public UrlRedirectionArguments(String url, String title, boolean launchHomeOnFail) {
        this.url = url;
        this.title = title;
        this.launchHomeOnFail = launchHomeOnFail;
        this.showLoader = true;
    }

    public UrlRedirectionArguments(String url, String title, boolean launchHomeOnFail, boolean showLoader) {
        this.url = url;
        this.title = title;
        this.launchHomeOnFail = launchHomeOnFail;
        this.showLoader = showLoader;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        // Booleans are stored as single bytes, 1 for true and 0 for false.
        dest.writeByte((byte) (launchHomeOnFail?1:0));
        dest.writeByte((byte) (showLoader?1:0));
    }

    public boolean isShowLoader() {
        return showLoader;
    }
}
