/*
 * Maps a generic text item onto its display transform, copying the text, width, foreground color
 * and background color. An item whose text is empty fails validation.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.model.GenericTextItem;
import com.zenroro.basetemplate.mastertemplate.votransform.GenericTextTransform;

public class GenericTextMapper extends AbstractBaseMasterMapper<GenericTextItem, GenericTextTransform> {

    public GenericTextMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public Class<GenericTextItem> getItemClass() {
        return GenericTextItem.class;
    }

    @Override
    public boolean validate(GenericTextItem input) {
        // Only the text decides validity; width and colors are not checked here.
        if (Utils.checkEmpty(input.getText())) {
            return false;
        }
        return true;
    }

    @Override
    public GenericTextTransform map(GenericTextItem input) {
        // The three constructor strings start empty, and only the setters below fill the
        // transform.
        GenericTextTransform transform = new GenericTextTransform("", "", "");
        transform.setWidth(input.getWidth());
        transform.setText(input.getText());
        transform.setForegroundColor(input.getForegroundColor());
        transform.setBackgroundColor(input.getBackgroundColor());
        return transform;
    }
}
