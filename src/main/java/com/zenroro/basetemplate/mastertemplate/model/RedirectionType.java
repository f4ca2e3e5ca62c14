/*
 * Describes where a tap leads: a type, a URL and a pcmData string, plus a template, title and view
 * type. It can be passed between Android components as a Parcelable. pcmData is a "||"-separated
 * string whose first segment is the page type, and for collections the second segment is the
 * collection id. getRedirectionUrl prefers url and falls back to pcmData.
 */
package com.zenroro.basetemplate.mastertemplate.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RedirectionType implements Parcelable {
    String type;
    String url;
    protected String pcmData;
    String template;
    String title;
    String viewType;

    /**
     * Reads type, url, pcmData and title in the same order writeToParcel writes them, so changing
     * one side without the other shifts every field. template and viewType are not parcelled, so
     * they are null in the copy.
     */
    public RedirectionType(Parcel in) {
        type = in.readString();
        url = in.readString();
        pcmData = in.readString();
        title = in.readString();
    }

    public RedirectionType() {
    }

    /**
     * A bare URL is treated as an external link.
     */
    public RedirectionType(String url) {
        this.url = url;
        this.type = "externalurl";
    }

    public RedirectionType(String type, String pcmData) {
        this.type = type;
        this.pcmData = pcmData;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public static final Creator<RedirectionType> CREATOR = new Creator<RedirectionType>() {
        @Override
        public RedirectionType createFromParcel(Parcel in) {
            return new RedirectionType(in);
        }

        @Override
        public RedirectionType[] newArray(int size) {
            return new RedirectionType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the Parcel constructor's read order.
        parcel.writeString(type);
        parcel.writeString(url);
        parcel.writeString(pcmData);
        parcel.writeString(title);

    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPcmData() {
        return pcmData;
    }

    public void setPcmData(String pcmData) {
        this.pcmData = pcmData;
    }

    public String getCollectionId() {
        // "Collection||123" yields "123". A different first segment, or no separator at all, gives
        // null.
        if (pcmData != null && pcmData.split("\\|\\|").length > 1) {
            String[] pcmdataList = pcmData.split("\\|\\|");
            if (pcmdataList[0].equals("Collection")) {
                return pcmdataList[1];
            }
        }

        return null;
    }

    public String getPageType() {
        // Returns the text before the first "||", or the whole string when there is none. For
        // example, "Collection||123" gives "Collection".
        if (pcmData != null && pcmData.split("\\|\\|").length > 0) {
            String[] pcmdataList = pcmData.split("\\|\\|");
            return pcmdataList[0];
        }
        return null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRedirectionUrl() {
        // A non-null url wins even when it is empty; only a null url falls through to pcmData.
        return url == null ? pcmData : url;
    }
}
