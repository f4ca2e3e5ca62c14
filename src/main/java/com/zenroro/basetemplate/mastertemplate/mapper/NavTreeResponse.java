/*
 * Response model for a navigation tree block: a coloured title, the ordered keys of the root
 * nodes, and a map from key to node so that nodes can be found by the keys that reference them.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.basetemplate.mastertemplate.model.BaseMasterItem;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;

import java.util.HashMap;
import java.util.List;

public class NavTreeResponse extends BaseMasterItem {
    ColoredText title;
    List<String> rootKeys;
    HashMap<String, NavTreeParentItem> navTree;

    public ColoredText getTitle() {
        return title;
    }

    public List<String> getRootKeys() {
        return rootKeys;
    }

    public HashMap<String, NavTreeParentItem> getNavTree() {
        return navTree;
    }
}
