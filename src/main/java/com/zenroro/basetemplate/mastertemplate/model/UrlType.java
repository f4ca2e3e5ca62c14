/*
 * Holds a link target that the JSON may give under several alternative key names. getPcmData
 * returns the first non-empty value of pcmData, destinationUrl, externalURL, externalUrl, nnnowURL
 * and url, in that order. If none of those is set, it returns blogPageURL as it is, which may be
 * null or empty.
 */
package com.zenroro.basetemplate.mastertemplate.model;

import com.zenroro.basetemplate.mastertemplate.Utils;

public class UrlType {
    String type;
    String pcmData;
    String destinationUrl;
    String externalUrl;
    String url;
    String nnnowURL;
    String nnnowUrl;
    String externalURL;
    String blogPageURL;

    public String getType() {
        return type;
    }

    public String getPcmData() {
        if (!Utils.checkEmpty(pcmData)) return pcmData;
        if (!Utils.checkEmpty(destinationUrl)) return destinationUrl;
        if (!Utils.checkEmpty(externalURL)) return externalURL;
        if (!Utils.checkEmpty(externalUrl)) return externalUrl;
        if (!Utils.checkEmpty(nnnowURL)) return nnnowURL;
        if (!Utils.checkEmpty(url)) return url;
        return blogPageURL;
    }
}
