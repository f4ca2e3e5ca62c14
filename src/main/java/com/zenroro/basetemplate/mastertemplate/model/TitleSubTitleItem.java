/*
 * Pairs a title and a subtitle, each with its own text, color and alignment.
 */
package com.zenroro.basetemplate.mastertemplate.model;

public class TitleSubTitleItem extends BaseMasterItem {

    BaseTitleColoredText title;
    BaseTitleColoredText subtitle;

    public BaseTitleColoredText getTitle() {
        return title;
    }

    public BaseTitleColoredText getSubtitle() {
        return subtitle;
    }
}
