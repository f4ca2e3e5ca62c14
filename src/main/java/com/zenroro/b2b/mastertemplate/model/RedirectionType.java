/*
 * Holds where a tap should lead: a type, a URL, pcmData, a template and a view type, each with a
 * getter and setter, plus Parcelable support. Only type, url and pcmData are written and read, in
 * that order. After a Parcel round trip, template and viewType are null.
 */
package com.zenroro.b2b.mastertemplate.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RedirectionType implements Parcelable{
    String type;
    String url;
    String pcmData;
    String template;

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

    String viewType;

    /**
     * Reads the three strings in the same order that writeToParcel writes them; changing one order
     * without the other would put values into the wrong fields.
     */
    public RedirectionType(Parcel in) {
        type = in.readString();
        url = in.readString();
        pcmData = in.readString();
    }

    public RedirectionType() {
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

    /**
     * Wraps a bare URL as a redirection of type "externalurl", leaving pcmData, template and
     * viewType null.
     */
    public RedirectionType(String uRL) {
        this.url = uRL;
        this.type = "externalurl";
    }


    @Override
    public int describeContents() {
        // Returns 0 because none of the parcelled fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(pcmData);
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
}
