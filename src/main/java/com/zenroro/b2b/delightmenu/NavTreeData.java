package com.zenroro.b2b.delightmenu;

import com.zenroro.basetemplate.mastertemplate.model.NavTreeItem;

import java.util.List;
import java.util.Map;

/**
 * The delight menu tree as the server sends it: the keys of the groups, in order, and every item
 * by key. An item names its children by key. Filled by Gson.
 */
public class NavTreeData {

    List<String> rootKeys;
    Map<String, NavTreeItem> navTree;

    public List<String> getRootKeys() {
        return rootKeys;
    }

    public Map<String, NavTreeItem> getNavtree() {
        return navTree;
    }
}
