/*
 * Maps a ParaTextItem that carries HTML text into a ParaTextTransform by copying its width, HTML,
 * colour and alignment; items with empty HTML fail validation.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.model.ParaTextItem;
import com.zenroro.basetemplate.mastertemplate.votransform.ParaTextTransform;

public class ParaTitleTextMapper extends AbstractBaseMasterMapper<ParaTextItem, ParaTextTransform> {
    public ParaTitleTextMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public Class<ParaTextItem> getItemClass() {
        return ParaTextItem.class;
    }

    @Override
    public boolean validate(ParaTextItem item) {
        // The null check runs first, and checkEmpty then rejects empty text.
        return item.getHtml() != null && !Utils.checkEmpty(item.getHtml());
    }

    @Override
    public ParaTextTransform map(ParaTextItem item) {
        // Identity, type and width start as empty strings; the width is then set from the item.
        ParaTextTransform paraTextTransform = new ParaTextTransform("", "", "");
        paraTextTransform.setWidth(item.getWidth());
        paraTextTransform.setHtml(item.getHtml());
        paraTextTransform.setColor(item.getColor());
        paraTextTransform.setAlign(item.getAlign());
        return paraTextTransform;
    }
}
