/*
 * Holds a carousel container's type. getBannerCarousalParentItem parses it from JSON with Gson and
 * replaces an empty or missing carouselType with "single", so callers always get a type to switch
 * on.
 */
package com.zenroro.basetemplate.mastertemplate.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zenroro.basetemplate.mastertemplate.Utils;

public class BannerCarousalParentItem extends BaseMasterItem {
    String carouselType;

    public String getCarouselType() {
        return carouselType;
    }

    public static BannerCarousalParentItem getBannerCarousalParentItem(JsonElement jsonElement) {
        BannerCarousalParentItem item = new Gson().fromJson(jsonElement, BannerCarousalParentItem.class);
        // Default when the JSON gives no carousel type.
        if (Utils.checkEmpty(item.getCarouselType())) item.carouselType = "single";
        return item;
    }

}
