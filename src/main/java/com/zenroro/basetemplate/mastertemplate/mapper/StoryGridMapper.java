/*
 * Maps a story grid into a StoryGridTransform holding one BlogStoryMapper result per child, laid
 * out in a fixed number of columns. map reads the column count, sets each child's width to an
 * equal share of 12, and turns off autoplay on child videos. It then maps each child with a
 * slightly reduced span and gives each mapped story a top gap unless it sits in the first row.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import android.graphics.Rect;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.mastertemplate.model.MasterResponseItem;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.StoryGridTransform;

import java.util.ArrayList;
import java.util.List;

public class StoryGridMapper extends AbstractBaseMasterMapper<StoryGridItem, StoryGridTransform> {
    /**
     * Negative factor that getAdditionalPadding uses to turn the grid's horizontal spacing into a
     * span reduction.
     */
    public final static float ADDITIONAL_PADDING_FACTOR = -0.5f;

    public StoryGridMapper(String urlPrefix, double spanFactor, int i, int currentIndex) {
        super(urlPrefix, spanFactor, i, currentIndex);
    }

    @Override
    public Class<StoryGridItem> getItemClass() {
        return StoryGridItem.class;
    }

    @Override
    public boolean validate(StoryGridItem baseMasterItem) {
        // Only a null or empty child list is rejected.
        return baseMasterItem.children != null && baseMasterItem.children.size() > 0;
    }

    @Override
    public StoryGridTransform map(StoryGridItem baseMasterItem) {
        StoryGridTransform transform = new StoryGridTransform("", "", "");
        int column = getColumn(baseMasterItem);
        transform.setColumn(column);
        // Splits the 12-column row evenly, e.g. 3 columns gives width 4. getColumn keeps the
        // column between 1 and 12.
        int itemWidth = 12 / transform.getColumn();
        transform.setStoryTransforms(new ArrayList<>());
        for (int i = 0; i < baseMasterItem.children.size(); i++) {
            // The width is written into the child item itself, so mapping changes the source
            // model.
            baseMasterItem.children.get(i).value.setWidth("" + itemWidth);
            BlogStoryItem item = baseMasterItem.children.get(i).value;
            // Autoplay is switched off for every video inside a grid.
            if (item.autoplayVideo != null) item.autoplayVideo.setAutoPlay(false);
            // A fresh mapper is made for each child, and each one gets the span reduced by
            // getAdditionalPadding.
            BlogStoryMapper blogStoryMapper = new BlogStoryMapper(urlPrefix, spanFactor + getAdditionalPadding(), nestingLevel, currentIndex);
            transform.getStoryTransforms().add(blogStoryMapper.map(item));
            setPaddingForTransform(transform.getStoryTransforms().get(transform.getStoryTransforms().size() - 1), i, transform.getColumn());
        }
        return transform;
    }

    public List<StoryGridTransform> map(MasterResponseItem responseItem) {
        return mapList(responseItem.getValue());
    }

    private double getAdditionalPadding() {
        // Takes twice the small spacing in pixels, halves and negates it, and divides by the
        // screen width. If that spacing were 32 px on a 1080 px screen, the result would be about
        // -0.0148. The float factor keeps the division from truncating to zero.
        return ((ADDITIONAL_PADDING_FACTOR) * Utils.dpToPx(2 * AppFirebaseManager.getInstance().getBaseSpacingSmall())) / APPNucleus.getScreenWidth();
    }

    private static void setPaddingForTransform(BaseMasterItemTransform transform, int index, int column) {
        // Indices below column form the first row and get no top gap. With 2 columns, index 2
        // starts the second row and gets half the small spacing on top.
        if (index < column) {
            transform.setRect(new Rect(0, 0, 0, 0));
        } else {
            transform.setRect(new Rect(0, Utils.dpToPx(AppFirebaseManager.getInstance().getBaseSpacingSmall()) / 2, 0, 0));
        }
    }

    private int getColumn(StoryGridItem baseMasterItem) {
        try {
            // Any exception, such as a missing android block or a null or non-numeric column,
            // falls back to 2, and so does a parsed value outside the accepted range.
            int column = Integer.parseInt(baseMasterItem.android.column);
            if (column >= 1 && column <= 12) return column;
        } catch (Exception e) {
        }
        return 2;
    }
}
