/*
 * Model of a quick section: its background, type, direction flags, child entries and a list of
 * text-with-URL links. QuickSectionMapper accepts it only when the width is non-empty and the link
 * list passes Utils.isValid.
 */
package com.zenroro.basetemplate.mastertemplate.model;

import com.zenroro.b2b.mastertemplate.model.MasterResponseItem;

import java.util.List;

public class QuickSectionItem extends BaseMasterItem {
    String backgroundColor;
    String type;
    boolean ltr;
    boolean fullWidth;
    List<MasterResponseItem> children;
    List<TextWithUrlItem> list;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getType() {
        return type;
    }

    public boolean isLtr() {
        return ltr;
    }

    public boolean isFullWidth() {
        return fullWidth;
    }

    public List<MasterResponseItem> getChildren() {
        return children;
    }

    public List<TextWithUrlItem> getList() {
        return list;
    }
}
