/*
 * Model of a section: its background, type, direction flags and child entries. SectionMapper
 * requires a non-empty width and valid children, then reads the first child's raw width to decide
 * whether to raise the nesting level.
 */
package com.zenroro.basetemplate.mastertemplate.model;

import com.zenroro.b2b.mastertemplate.model.MasterResponseItem;

import java.util.List;

public class SectionItem extends BaseMasterItem {
    String backgroundColor;
    String type;
    boolean ltr;
    boolean fullWidth;
    List<MasterResponseItem> children;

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
}
