/*
 * Serializable image descriptor with a path, height, URL prefix, nesting level and span factor. It
 * stores width in the inherited string field, so the int-taking constructor and setters convert
 * the number to text. An image made with the no-argument or path-only constructor has height 0 and
 * whatever width the base class holds.
 */
package com.zenroro.basetemplate.mastertemplate.model;

import java.io.Serializable;

public class BaseCmsImage extends BaseMasterItem implements Serializable {
    public String path;
    int height;
    public String urlPrefix;
    int nestingLevel;
    double spanFactor;

    public BaseCmsImage(String path) {
        this.path = path;
    }

    public BaseCmsImage(String path, int height, int width) {
        this.path = path;
        this.height = height;
        // Stored as text so the inherited getWidthAsInt can parse it back.
        this.width = "" + width;
    }

    public BaseCmsImage() {
    }

    public String getPath() {
        return path;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Same effect as setWidth(int); both write the inherited string width.
     */
    public void setImageWidth(int width) {
        this.width = "" + width;
    }

    public void setWidth(int width) {
        this.width = "" + width;
    }

    public int getNestingLevel() {
        return nestingLevel;
    }

    public void setNestingLevel(int nestingLevel) {
        this.nestingLevel = nestingLevel;
    }

    public double getSpanFactor() {
        return spanFactor;
    }

    public void setSpanFactor(double spanFactor) {
        this.spanFactor = spanFactor;
    }
}
