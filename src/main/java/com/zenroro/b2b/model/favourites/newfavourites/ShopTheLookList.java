/*
 * Mutable holder for one shop-the-look entry: an image, an SEO URL, a style id and a pcmData
 * string. Each has a plain getter and setter with no validation, so any of them may be null.
 */
package com.zenroro.b2b.model.favourites.newfavourites;

public class ShopTheLookList {

    private ShopTheLookImage image;
    private String seoUrl;
    private String styleId;

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(final String styleId) {
        this.styleId = styleId;
    }

    public ShopTheLookImage getImage() {
        return image;
    }

    public void setImage(ShopTheLookImage image) {
        this.image = image;
    }

    public String getSeoUrl() {
        return seoUrl;
    }

    public void setSeoUrl(String seoUrl) {
        this.seoUrl = seoUrl;
    }

    private String pcmData;

    public String getPcmData() {
        return pcmData;
    }

    public void setPcmData(String pcmData) {
        this.pcmData = pcmData;
    }
}
