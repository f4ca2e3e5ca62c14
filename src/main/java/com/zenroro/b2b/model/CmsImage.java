package com.zenroro.b2b.model;

import java.io.Serializable;

/**
 * An image of a CMS page: its path and its size in pixels.
 */
public class CmsImage implements Serializable {

    public String path;
    int height;
    int width;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
