/*
 * Converts a text-with-color model into the view's colored text. When the input fails validation
 * it returns a ColoredText whose text and color are null, never null itself; reverse mapping is
 * not supported.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.model.TextWithColor;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;

public class MasterTextMapper extends AbstractBaseMasterMapper<TextWithColor, ColoredText> {

    public MasterTextMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public Class<TextWithColor> getItemClass() {
        return TextWithColor.class;
    }

    @Override
    public ColoredText map(TextWithColor input) {
        if (!validate(input)) {
            return new ColoredText(null, null);
        }
        return new ColoredText(input.getText(), input.getColor());
    }

    @Override
    public boolean validate(TextWithColor input) {
        // The whole model object is passed to checkEmpty, not its text.
        if (Utils.checkEmpty(input)) {
            return false;
        }
        return true;
    }

    @Override
    public TextWithColor reverseMap(ColoredText input) {
        throw new UnsupportedOperationException();
    }
}
