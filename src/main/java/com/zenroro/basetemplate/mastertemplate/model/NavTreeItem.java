package com.zenroro.basetemplate.mastertemplate.model;

import com.zenroro.basetemplate.mastertemplate.mapper.NavTreeParentItem;

/**
 * A node of a navigation tree: the left-nav node with its label and the colour of a top-level
 * group.
 */
public class NavTreeItem extends NavTreeParentItem {
    String level0HexCode;

    public String getLabel() {
        return getTitle();
    }

    public String getLevel0HexCode() {
        return level0HexCode;
    }
}
