/*
 * Carries one group row of the delight menu to its view holder. The group name is fixed at
 * construction. The tiles, background, title visibility and height are set afterwards by whoever
 * builds the rows, and they start out as null or 0.
 */
package com.zenroro.b2b.delightmenu;

import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

import java.util.List;

/**
 * A group row of the delight menu: its name, its background colour and the tiles it holds.
 */
public class DelightVOTransform implements IDelightVOTransform {

    private final String groupName;
    private List<NavTreeItemTransform> children;
    /**
     * background, titleVisibility and layoutHeight stay 0 until their setters run.
     */
    private int background;
    private int titleVisibility;
    private int layoutHeight;

    public DelightVOTransform(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Null until setChildren is called.
     */
    public List<NavTreeItemTransform> getChildren() {
        return children;
    }

    public void setChildren(List<NavTreeItemTransform> children) {
        this.children = children;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getTitleVisibility() {
        return titleVisibility;
    }

    public void setTitleVisibility(int titleVisibility) {
        this.titleVisibility = titleVisibility;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    public void setLayoutHeight(int layoutHeight) {
        this.layoutHeight = layoutHeight;
    }
}
