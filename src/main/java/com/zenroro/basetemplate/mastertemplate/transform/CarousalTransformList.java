/*
 * Master-template item that carries a list of BlogStoryTransform entries for a carousel and a flag
 * for whether an indicator is required. It reports view type 307.
 */
package com.zenroro.basetemplate.mastertemplate.transform;

import android.os.Parcel;

import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;

import java.util.List;

public class CarousalTransformList extends BaseMasterItemTransform {
    private List<BlogStoryTransform> carousalTransforms;
    private boolean indicatorRequired;

    public CarousalTransformList(Parcel in) {
        // Restores only what the superclass reads. Here carousalTransforms stays null and
        // indicatorRequired stays false.
        super(in);
    }

    public CarousalTransformList(String path, String storyId, String type) {
        super(path, storyId, type);
        // Items built from a path show the indicator by default.
        indicatorRequired=true;
    }

    public boolean isIndicatorRequired() {
        return indicatorRequired;
    }

    public void setIndicatorRequired(boolean indicatorRequired) {
        this.indicatorRequired = indicatorRequired;
    }

    public List<BlogStoryTransform> getCarousalTransforms() {
        return carousalTransforms;
    }

    public void setCarousalTransforms(List<BlogStoryTransform> carousalTransforms) {
        this.carousalTransforms = carousalTransforms;
    }

    @Override
    public int getViewType() {
        return 307;
    }
}
