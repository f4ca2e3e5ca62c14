/*
 * Groups a list of CarousalTransform items under one story index and type, and parcels them as a
 * typed list after the base fields. It reports CAROUSAL_VIEW, the same view type as a single
 * CarousalTransform. It keeps the base getRedirectionType, which returns null.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.os.Parcel;

import java.util.List;

public class CarousalTransformMaster extends IMasterVOTransform {

    private List<CarousalTransform> carousalTransforms;

    public CarousalTransformMaster(Parcel in) {
        super(in);
        // Uses CarousalTransform.CREATOR, so every element is rebuilt as a CarousalTransform. A
        // null list written on the other side comes back as null.
        carousalTransforms = in.createTypedArrayList(CarousalTransform.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(carousalTransforms);
    }

    public static final Creator<CarousalTransformMaster> CREATOR = new Creator<CarousalTransformMaster>() {
        @Override
        public CarousalTransformMaster createFromParcel(Parcel in) {
            return new CarousalTransformMaster(in);
        }

        @Override
        public CarousalTransformMaster[] newArray(int size) {
            return new CarousalTransformMaster[size];
        }
    };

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
