/*
 * Groups story items into a grid: storyTransforms holds the child items and column the column
 * count, both set after construction. It adds no parcel handling of its own, so only what the base
 * class writes survives parceling.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import java.util.List;

public class StoryGridTransform extends BaseMasterItemTransform{
    List<BaseMasterItemTransform> storyTransforms;
    int column;

    public StoryGridTransform(String typeName, String title, String desc) {
        super(typeName, title, desc);
    }

    public List<BaseMasterItemTransform> getStoryTransforms() {
        return storyTransforms;
    }

    public void setStoryTransforms(List<BaseMasterItemTransform> storyTransforms) {
        this.storyTransforms = storyTransforms;
    }

    @Override
    public int getViewType() {
        return 320;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }
}
