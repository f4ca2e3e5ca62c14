package com.zenroro.basetemplate.mastertemplate.model;

/**
 * A text and its colour as the CMS sends them, e.g. {"text": "New in", "color": "#000000"}.
 */
public class TextWithColor extends BaseMasterItem {
    String text;
    String color;

    public TextWithColor(String text, String color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }
}
