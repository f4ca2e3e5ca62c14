/*
 * Gson-bound model of one navigation tree node: its label, image, several candidate link fields
 * and the keys of its child nodes. getRedirectUrl picks one link from those fields in a fixed
 * order of preference.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.google.gson.annotations.SerializedName;
import com.zenroro.b2b.model.CmsImage;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.model.TextWithColor;

import java.util.List;

public class NavTreeParentItem {
    CmsImage image;

    /**
     * Accepts both "externalUrl" and "externalURL" in the JSON.
     */
    @SerializedName(value = "externalUrl", alternate = {"externalURL"})
    String externalUrl;
    String type;
    /**
     * Filled from "title", "name" or "label", whichever the JSON uses.
     */
    @SerializedName(value = "title", alternate = {"name", "label"})
    String title;
    String pcmData;
    String nnnowUrl;
    String url;
    String blogPageUrl;
    String asset;
    String nodeType;
    String imageUrl;
    /**
     * Keys that name child nodes, not the nodes themselves.
     */
    List<String> children;
    TextWithColor titleWithColor;
    boolean alwaysVisible;

    public String getExternalUrl() {
        return externalUrl;
    }

    public CmsImage getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public TextWithColor getTitleWithColor() {
        return titleWithColor;
    }

    public String getType() {
        return type;
    }

    public String getPcmData() {
        return pcmData;
    }

    public String getBlogPageUrl() {
        return blogPageUrl;
    }

    public String getNnnowUrl() {
        return nnnowUrl;
    }

    public List<String> getChildren() {
        return children;
    }

    public String getUrl() {
        return url;
    }

    public String getAsset() {
        return asset;
    }

    public String getNodeType() {
        return nodeType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isAlwaysVisible() {
        return alwaysVisible;
    }
    public String getRedirectUrl(){
        // Returns the first non-empty value among pcmData, nnnowUrl, url and externalUrl; if all
        // of these are empty, blogPageUrl is returned as it is, even when it is empty or null. For
        // example, with pcmData empty and both url and externalUrl set, url wins.
        return Utils.checkEmpty(pcmData)? Utils.checkEmpty(nnnowUrl)? Utils.checkEmpty(url)? Utils.checkEmpty(externalUrl)? blogPageUrl : externalUrl : url : nnnowUrl : pcmData;
    }
}
