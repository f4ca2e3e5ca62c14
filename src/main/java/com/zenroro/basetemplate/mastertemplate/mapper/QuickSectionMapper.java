/*
 * Maps a quick-section entry into a QuickSectionTransform whose inner list holds quick links. The
 * JSON-level map stores the raw element in mJsonData and then lets the base class parse it, which
 * leads to the item-level map. The item-level map copies the section's width, background,
 * direction and type, and scales the span factor by the width. It then runs a QuickLinkMapper over
 * that same stored element, so the JSON-level map must run first on the same instance.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import android.graphics.Rect;

import com.google.gson.JsonElement;
import com.zenroro.b2b.mastertemplate.model.MasterResponse;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.model.QuickSectionItem;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterVOTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.QuickSectionTransform;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

class QuickSectionMapper extends AbstractBaseMasterMapper<QuickSectionItem, QuickSectionTransform> {
    private static String TAG = QuickSectionMapper.class.getSimpleName();

    /**
     * Raw element of the entry being mapped. It is set by map(JsonElement) and read by
     * map(QuickSectionItem) to feed QuickLinkMapper.
     */
    private JsonElement mJsonData;

    public QuickSectionMapper(String urlPrefix, double spanFactor, int nestingFactor, int index) {
        super(urlPrefix, spanFactor, nestingFactor, index);
    }

    public QuickSectionMapper(String urlPrefix, double spanFactor, int nestingFactor, int index, String pcmData) {
        super(urlPrefix, spanFactor, nestingFactor, index, pcmData);
    }

    @Override
    protected QuickSectionTransform map(JsonElement data) {
        // Stored before delegating, because the base class's map ends up in the item-level map,
        // which needs this element.
        mJsonData = data;
        return super.map(data);
    }

    @Override
    public Class<QuickSectionItem> getItemClass() {
        return QuickSectionItem.class;
    }

    @Override
    public boolean validate(QuickSectionItem baseMasterItem) {
        // An entry needs a non-empty width and a link list that passes Utils.isValid; the children
        // list is not checked here.
        return !Utils.checkEmpty(baseMasterItem.getWidth()) && Utils.isValid(baseMasterItem.getList());
    }

    @Override
    public QuickSectionTransform map(QuickSectionItem baseMasterItem) {
        List list = null;
        QuickSectionTransform quickSectionTransform = new QuickSectionTransform(null, "");
        quickSectionTransform.setWidth(baseMasterItem.getWidth());
        quickSectionTransform.setBackgroundColor(baseMasterItem.getBackgroundColor());
        quickSectionTransform.setLtr(baseMasterItem.isLtr());
        quickSectionTransform.setType(baseMasterItem.getType());
        MasterResponse masterResponse = new MasterResponse();
        masterResponse.setData(baseMasterItem.getChildren());
        // Scales the span by the section's share of a 12-column row, so 1.0 with width "6" becomes
        // 0.5. The field itself is overwritten, so a second call on this instance scales the
        // already reduced value.
        this.spanFactor = this.spanFactor * quickSectionTransform.getWidthAsInt() / 12d;
        try {
            // Built reflectively with an empty URL prefix and the scaled span, and it maps the
            // whole stored element rather than the children. If any reflective step throws, the
            // trace is printed and list stays null.
            QuickLinkMapper quickLinkMapper = QuickLinkMapper.class
                    .getDeclaredConstructor(String.class, double.class, int.class, int.class)
                    .newInstance("", this.spanFactor, nestingLevel, currentIndex);
            list = quickLinkMapper.mapList(mJsonData);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        MasterVOTransform masterVOTransform = new MasterVOTransform();
        quickSectionTransform.setRect(new Rect(0, 0, 0, 0));
        // Holds null when the reflective construction failed.
        masterVOTransform.setList(list);
        quickSectionTransform.setMasterVOTransform(masterVOTransform);
        return quickSectionTransform;
    }
}
