/*
 * Paragraph entry holding HTML text, its color and its alignment, all set once through the
 * constructor.
 */
package com.zenroro.basetemplate.mastertemplate.model;

public class ParaTextItem extends BaseMasterItem {
    String html;
    String color;
    String align;

    public ParaTextItem(String html, String color,String align) {
        this.color = color;
        this.html = html;
        this.align = align;
    }

    public String getColor() {
        return color;
    }

    public String getHtml() {
        return html;
    }

    public String getAlign() {
        return align;
    }
}
