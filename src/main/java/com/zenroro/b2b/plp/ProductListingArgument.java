/*
 * A Parcelable argument for opening a product listing. It carries a title, a url, a deep-link
 * flag, a StylesListRequest and whether a search analytics event should be sent. The constructors
 * fit different callers, and only the four-argument constructor ending in a boolean sets
 * logSearchEvent. writeToParcel and the Parcel constructor must keep the same field order: int
 * flag, title, url, byte flag, request.
 */
package com.zenroro.b2b.plp;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.request.StylesListRequest;

import java.util.ArrayList;

public class ProductListingArgument implements Parcelable {
    String title;
    boolean hasDeepLinkParams = false;
    String url;
    StylesListRequest stylesListRequest;
    /**
     * PLPPresenter reads this when page 1 completes, to decide whether to send search analytics
     * events.
     */
    private boolean logSearchEvent = false;

    public boolean isLogSearchEvent() {
        return logSearchEvent;
    }

    protected ProductListingArgument(Parcel in) {
        // Reads in exactly the order writeToParcel writes. Changing one side without the other
        // corrupts every field after the change.
        logSearchEvent = in.readInt() == 1;
        title = in.readString();
        url = in.readString();
        hasDeepLinkParams = in.readByte() != 0;
        // StylesListRequest's class loader is passed so the nested Parcelable can be recreated.
        stylesListRequest = in.readParcelable(StylesListRequest.class.getClassLoader());
    }

    public ProductListingArgument(StylesListRequest stylesListRequest) {
        this.stylesListRequest = stylesListRequest;
    }

    public ProductListingArgument(String title, String url, StylesListRequest stylesListRequest) {
        this.title = title;
        this.url = url;
        this.stylesListRequest = stylesListRequest;
    }

    public ProductListingArgument(String title, String url, String styleId) {
        this.title = title;
        this.url = url;
        // The single style id is wrapped in a one-element list, because the request takes a list
        // of ids.
        ArrayList<String> styleIds = new ArrayList<>(1);
        styleIds.add(styleId);
        this.stylesListRequest = new StylesListRequest(20, 1, styleIds);
    }

    public ProductListingArgument(String title, String url, boolean hasDeepLinkParams, StylesListRequest stylesListRequest) {
        this.title = title;
        this.url = url;
        this.hasDeepLinkParams = hasDeepLinkParams;
        this.stylesListRequest = stylesListRequest;
    }

    public ProductListingArgument(String title, String url, StylesListRequest stylesListRequest, boolean logSearchEvent) {
        // Delegates to the three-argument constructor, so hasDeepLinkParams stays false here.
        this(title, url, stylesListRequest);
        this.logSearchEvent = logSearchEvent;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean hasDeepLinkParams() {
        return hasDeepLinkParams;
    }

    public void setHasDeepLinkParams(boolean hasDeepLinkParams) {
        this.hasDeepLinkParams = hasDeepLinkParams;
    }

    public StylesListRequest getStylesListRequest() {
        return stylesListRequest;
    }

    public void setStylesListRequest(StylesListRequest stylesListRequest) {
        this.stylesListRequest = stylesListRequest;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // logSearchEvent is written as an int and hasDeepLinkParams as a byte, both 1 or 0. The
        // reading constructor decodes each with its matching type.
        dest.writeInt(logSearchEvent ? 1:0);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeByte((byte) (hasDeepLinkParams ? 1 : 0));
        dest.writeParcelable(stylesListRequest, flags);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ProductListingArgument> CREATOR = new Creator<ProductListingArgument>() {
        @Override
        public ProductListingArgument createFromParcel(Parcel source) {
            return new ProductListingArgument(source);
        }

        @Override
        public ProductListingArgument[] newArray(int size) {
            return new ProductListingArgument[size];
        }
    };
}
