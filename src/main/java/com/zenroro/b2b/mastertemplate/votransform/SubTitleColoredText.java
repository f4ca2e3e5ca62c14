package com.zenroro.b2b.mastertemplate.votransform;

/**
 * A subtitle row under a section title, shown in the smaller subtitle style.
 */
public class SubTitleColoredText extends ColoredText {

    public SubTitleColoredText(String text, String color) {
        super(text, color);
    }

    @Override
    public int getViewType() {
        return SUB_TITLE_TEXT;
    }
}
