/*
 * Builds the spacer rows of the master grid. validate drops padding items whose height is null or
 * blank, and map turns the remaining dp height into pixels and carries the background colour over
 * unchanged.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.model.PaddingItem;
import com.zenroro.basetemplate.mastertemplate.votransform.PaddingTransform;

/**
 * Maps a padding component to a full-width spacer whose height, given in dp, becomes pixels.
 */
public class PaddingMapper extends AbstractBaseMasterMapper<PaddingItem, PaddingTransform> {

    public PaddingMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    protected Class<PaddingItem> getItemClass() {
        return PaddingItem.class;
    }

    @Override
    protected boolean validate(PaddingItem model) {
        return !Utils.checkEmpty(model.getHeight());
    }

    @Override
    public PaddingTransform map(PaddingItem item) {
        // dpToPx multiplies by the device density and truncates: 16 dp at density 1.5 gives 24 px,
        // and 15 dp gives 22. PaddingViewHolder uses the result directly as the row height.
        PaddingTransform transform = new PaddingTransform(Utils.dpToPx(item.getHeightAsInt()));
        transform.setBackgroundColor(item.getBackgroundColor());
        return transform;
    }
}
