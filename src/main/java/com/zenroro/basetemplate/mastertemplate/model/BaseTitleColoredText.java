/*
 * Colored text that also carries an alignment. The second constructor copies the text and color
 * out of a ColoredText and adds the given alignment.
 */
package com.zenroro.basetemplate.mastertemplate.model;

import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;

public class BaseTitleColoredText extends TextWithColor {

    String align;

    public BaseTitleColoredText(String text, String color, String align) {
        super(text,color);
        this.align=align;
    }

    public BaseTitleColoredText(ColoredText colorText, String align) {
        this(colorText.getText(),colorText.getColor(),align);
    }

    public String getAlign() {
        return align;
    }
}
