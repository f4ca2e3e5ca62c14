/*
 * Serializable holder with one string per image variant: large, medium, zoom and thumbnail. The
 * constructor puts the same string into all four, so every getter returns it until one of the
 * public fields is reassigned.
 */
package com.zenroro.b2b.model.style;

import java.io.Serializable;

public class Image implements Serializable {

    public String large;
    public String medium;
    public String zoom;
    public String thumbnail;

    public Image(String image) {
        this.large = image;
        this.medium = image;
        this.zoom = image;
        this.thumbnail = image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getLarge() {
        return large;
    }

    public String getZoom() {
        return zoom;
    }

    public String getMedium() {
        return medium;
    }
}
