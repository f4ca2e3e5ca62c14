package com.zenroro.basetemplate.mastertemplate.model;

/**
 * A coloured text that links somewhere, such as a quick link or a view-all link.
 */
public class TextWithUrlItem extends BaseMasterItem {
    String text;
    String url;
    String color;

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getColor() {
        return color;
    }
}
