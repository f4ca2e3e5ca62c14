/*
 * Text entry with its foreground and background colors. The three values are set only through the
 * constructor and have getters but no setters.
 */
package com.zenroro.basetemplate.mastertemplate.model;

public class GenericTextItem extends BaseMasterItem {

    String text;
    String foregroundColor;
    String backgroundColor;

    public GenericTextItem(String text, String foregroundColor, String backgroundColor) {
        this.text = text;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
    }

    public String getText() {
        return text;
    }

    public String getForegroundColor() {
        return foregroundColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
