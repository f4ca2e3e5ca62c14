package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;

import java.util.List;

/**
 * Holds several CarousalTransform items and reports the same CAROUSAL_VIEW type as a single
 * carousel.
 */
public class CarousalTransformMaster extends IMasterVOTransform {

    private List<CarousalTransform> carousalTransforms;

    public CarousalTransformMaster(Parcel in) {
        super(in);
    }

    public CarousalTransformMaster(String storyIndex, String storyType) {
        super(storyIndex, storyType);
    }

    public List<CarousalTransform> getCarousalTransforms() {
        return carousalTransforms;
    }

    public void setCarousalTransforms(List<CarousalTransform> carousalTransforms) {
        this.carousalTransforms = carousalTransforms;
    }

    @Override
    public int getViewType() {
        return CAROUSAL_VIEW;
    }
}
