/*
 * Maps carousel entries into story transforms by adjusting each item for the carousel type and
 * then delegating it to a new BlogStoryMapper. For "cut" carousels the item width is forced first.
 * For "cut", or for "multiple" on tablets, the nesting level drops by one and a negative
 * correction is added to the span factor. Autoplay video is switched off before delegation, and
 * array entries are expected to wrap the real item under a "value" key.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.google.gson.JsonElement;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;

import java.util.ArrayList;
import java.util.List;

public class BannerCarousalMapper extends AbstractBaseMasterMapper<BlogStoryItem, BlogStoryTransform> {

    /**
     * Compared case-insensitively with "cut" and "multiple", and equalsIgnoreCase is called on it,
     * so it must be non-null.
     */
    private final String carousalType;

    public BannerCarousalMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex, String carousalType) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
        this.carousalType = carousalType;
    }

    @Override
    public Class<BlogStoryItem> getItemClass() {
        return BlogStoryItem.class;
    }

    @Override
    public List<BlogStoryTransform> mapList(JsonElement element) {
        List<BlogStoryTransform> returnModels = new ArrayList<>();
        if (element.isJsonArray()) {
            int position = 1;
            for (JsonElement jsonElement : element.getAsJsonArray()) {
                // Unwraps each entry's "value" member before parsing; unlike the base mapList,
                // every array entry must be a JSON object here, or getAsJsonObject throws.
                BlogStoryTransform model = map(jsonElement.getAsJsonObject().get("value"));
                if (model != null) {
                    model.setPosition(position);
                    returnModels.add(model);
                }
                position++;
            }
        } else {
            BlogStoryTransform model = map(element);
            if (model != null) {
                returnModels.add(model);
            }
        }
        return returnModels;
    }


    @Override
    public boolean validate(BlogStoryItem item) {
        return (item.getImages() != null && item.getImages().size() > 0) || item.autoplayVideo != null;
    }


    @Override
    public BlogStoryTransform map(BlogStoryItem model) {
        // The width must be rewritten before delegation, because both the padding correction and
        // the downstream image span read getWidthAsInt.
        updateHeight(model);
        if (model.autoplayVideo != null) {
            model.autoplayVideo.setAutoPlay(false);
        }
        return new BlogStoryMapper(this.urlPrefix, spanFactor + getAdditionalPadding(model), getUpdatedNestingLevel(), this.currentIndex).map(model);
    }

    private int getUpdatedNestingLevel() {
        int nestingLevelL = this.nestingLevel;
        if (this.carousalType.equalsIgnoreCase("cut") || (this.carousalType.equalsIgnoreCase("multiple") && APPNucleus.tablet)) {
            nestingLevelL = this.nestingLevel - 1;
        }
        return nestingLevelL;
    }

    private double getAdditionalPadding(BlogStoryItem model) {
        // Example: a cut item forced to width 8, where doubling the small spacing converts to 32
        // px, on a 1080 px screen gives 32 * (-12 / 8) / 1080 ≈ -0.044, which shrinks the span
        // factor passed on.
        if ((this.carousalType.equalsIgnoreCase("cut")) || (this.carousalType.equalsIgnoreCase("multiple") && APPNucleus.tablet && model.getWidthAsInt() < 12)) {
            return (float) Utils.dpToPx(AppFirebaseManager.getInstance().getBaseSpacingSmall() * 2l) * (-12f / model.getWidthAsInt()) / APPNucleus.getScreenWidth();
        } else {
            return 0;
        }
    }

    private void updateHeight(BlogStoryItem model) {
        // Forces the width string that downstream code divides into 12 columns: 8 on phones and 5
        // on tablets.
        if (carousalType.equalsIgnoreCase("cut")) {
            if (!APPNucleus.tablet) {
                model.setWidth("8");
            } else {
                model.setWidth("5");
            }
        }
    }
}
