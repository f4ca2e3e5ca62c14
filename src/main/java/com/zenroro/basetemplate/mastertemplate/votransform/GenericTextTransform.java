/*
 * Holds one text item's words and its two colour strings. All three start null and are filled by
 * the setters after construction, while the constructor's three arguments go unchanged to the base
 * class.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

/**
 * A band of plain text in its own foreground and background colours.
 */
public class GenericTextTransform extends BaseMasterItemTransform {
    private String text;
    private String foregroundColor;
    private String backgroundColor;

    public GenericTextTransform(String storyIndex, String storyType, String identity) {
        super(storyIndex, storyType, identity);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getForegroundColor() {
        return foregroundColor;
    }

    public void setForegroundColor(String foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Returns the base class's fixed generic-text view type, the same for every instance whatever
     * its text or colours.
     */
    @Override
    public int getViewType() {
        return BASE_GENERIC_TEXT_VIEW;
    }
}
