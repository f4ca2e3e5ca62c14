/*
 * Maps a section entry into a SectionTransform that nests the section's child entries, then gives
 * each child a padding rect based on its kind and on the item before it. map copies the section's
 * attributes, may raise the nesting level, scales the span factor by the section width, and hands
 * the children to MasterTransformMapper as a MasterResponse. setPaddingForList then walks the
 * mapped children and calls setPaddingForTransform on each one together with its predecessor,
 * recursing into nested sections. Spacing values come from AppFirebaseManager's small and large
 * base spacing, converted with Utils.dpToPx.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import android.graphics.Rect;

import com.zenroro.b2b.mastertemplate.model.MasterResponse;
import com.zenroro.b2b.mastertemplate.model.MasterResponseItem;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.utils.AppLogger;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.model.SectionItem;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseQuickLinkTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterVOTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.PaddingTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.QuickSectionTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.SectionTransform;

import java.util.List;

/**
 * Turns a SectionItem into a SectionTransform. Children are mapped through MasterTransformMapper
 * and then padded by their position.
 */
class SectionMapper extends AbstractBaseMasterMapper<SectionItem, SectionTransform> {

    private static String TAG = SectionMapper.class.getSimpleName();
    /**
     * Key of the width attribute, read from the first child's raw JSON.
     */
    private static String WIDTH = "width";

    public SectionMapper(String urlPrefix, double spanFactor, int i, int currentIndex) {
        super(urlPrefix, spanFactor, i, currentIndex);
    }

    public SectionMapper(String urlPrefix, double spanFactor, int i, int currentIndex, String pcmData) {
        super(urlPrefix, spanFactor, i, currentIndex, pcmData);
    }

    @Override
    public Class<SectionItem> getItemClass() {
        return SectionItem.class;
    }

    @Override
    public boolean validate(SectionItem sectionItem) {
        // Requires a non-empty width and children passing Utils.isValid. map reads
        // children.get(0), so the list must hold at least one entry.
        return !Utils.checkEmpty(sectionItem.getWidth()) && Utils.isValid(sectionItem.getChildren());
    }

    @Override
    public SectionTransform map(SectionItem sectionItem) {
        SectionTransform sectionTransform = new SectionTransform(null, "");
        sectionTransform.setWidth(sectionItem.getWidth());
        sectionTransform.setBackgroundColor(sectionItem.getBackgroundColor());
        sectionTransform.setLtr(sectionItem.isLtr());
        sectionTransform.setType(sectionItem.getType());
        MasterResponse masterResponse = new MasterResponse();
        masterResponse.setData(sectionItem.getChildren());
        // Raises the nesting level when the first child declares a width other than "12", for
        // example a first child of width "6". A missing width or "12" leaves it unchanged. The
        // child's value must be a JSON object, or getAsJsonObject throws.
        if (sectionItem.getChildren().get(0).getValue().getAsJsonObject().get(WIDTH) != null && !sectionItem.getChildren().get(0).getValue().getAsJsonObject().get(WIDTH).getAsString().equals("12"))
            nestingLevel++;
        // Scales by the section's share of 12 columns, so 0.8 with width "6" gives 0.4. The field
        // is overwritten, so repeated calls on one instance compound it.
        this.spanFactor = this.spanFactor * sectionTransform.getWidthAsInt() / 12d;
        // Children are mapped with the updated span and nesting level, so they are sized against
        // this section rather than the full row.
        MasterVOTransform masterVOTransform = new MasterTransformMapper(urlPrefix, spanFactor, nestingLevel, globalPcmData).map(masterResponse);
        AppLogger.debug(TAG, "span factor  " + spanFactor);
        AppLogger.debug(TAG, "nesting level  " + nestingLevel);
        // Padding is assigned after mapping because each rule needs the mapped transform types of
        // an item and of the one before it.
        setPaddingForList(masterVOTransform.getList());
        sectionTransform.setMasterVOTransform(masterVOTransform);
        return sectionTransform;
    }

    /**
     * Starts from a top gap of small spacing and then overrides it. In a full-width list, the
     * first item, a padding block, or any item right after a padding block gets no gap. A
     * non-quick section gets a large top gap and its own children are padded again. An item after
     * a section gets a large top gap unless it is a quick section, and a quick link that is not
     * first of its links gets no gap. In a partial-width list, quick sections get no padding and
     * every other item gets half the small spacing on the left and right with no top. The else-if
     * order decides which rule wins.
     */
    private static void setPaddingForTransform(BaseMasterItemTransform baseMasterItemTransform, BaseMasterItemTransform previousTransform, boolean isFullView) {
        baseMasterItemTransform.setRect(new Rect(0, Utils.dpToPx(AppFirebaseManager.getInstance().getBaseSpacingSmall()), 0, 0));
        if (isFullView) {
            if (previousTransform != null) {
                if (baseMasterItemTransform instanceof PaddingTransform) {
                    baseMasterItemTransform.setRect(new Rect(0, 0, 0, 0));
                } else if (previousTransform instanceof PaddingTransform) {
                    baseMasterItemTransform.setRect(new Rect(0, 0, 0, 0));
                } else if (baseMasterItemTransform instanceof SectionTransform && !(baseMasterItemTransform instanceof QuickSectionTransform)) {
                    baseMasterItemTransform.getRect().top = Utils.dpToPx(AppFirebaseManager.getInstance().getBaseSpacingLarge());
                    setPaddingForList(((SectionTransform) baseMasterItemTransform).masterVOTransform.getList());
                } else if (previousTransform instanceof SectionTransform && !(baseMasterItemTransform instanceof QuickSectionTransform)) {
                    baseMasterItemTransform.getRect().top = Utils.dpToPx(AppFirebaseManager.getInstance().getBaseSpacingLarge());
                } else if (baseMasterItemTransform instanceof BaseQuickLinkTransform && !((BaseQuickLinkTransform) baseMasterItemTransform).isFirstOfLinks()) {
                    baseMasterItemTransform.setRect(new Rect(0, 0, 0, 0));
                }
            } else {
                baseMasterItemTransform.setRect(new Rect(0, 0, 0, 0));
            }
        } else {
            if (baseMasterItemTransform instanceof QuickSectionTransform) {
                baseMasterItemTransform.setRect(new Rect(0, 0, 0, 0));
            } else {
                baseMasterItemTransform.setRect(new Rect(Utils.dpToPx(AppFirebaseManager.getInstance().getBaseSpacingSmall()) / 2, 0, Utils.dpToPx(AppFirebaseManager.getInstance().getBaseSpacingSmall()) / 2, 0));
            }
        }
        AppLogger.debug(TAG, "Rect    " + baseMasterItemTransform.getRect());
    }


    /**
     * Full view is decided by the first item alone: if it is 12 wide, every item in the list
     * follows the full-width rules. The first item is passed a null predecessor, and an empty list
     * is left untouched.
     */
    public static void setPaddingForList(List<BaseMasterItemTransform> list) {
        for (int i = 0; i < list.size(); i++) {
            boolean isFullView = false;
            if (list.get(0).getWidthAsInt() == 12) {
                isFullView = true;
            }
            if (i != 0) {
                setPaddingForTransform(list.get(i), list.get(i - 1), isFullView);
            } else {
                setPaddingForTransform(list.get(i), null, isFullView);
            }
        }
    }
}
