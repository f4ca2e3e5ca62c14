/*
 * Gson-bound model of a product carousel block: coloured title texts, carousel and title types, a
 * view-all link and a nested StoryType that describes which products to show.
 * ProductCarouselMapper reads these fields to build the display transform.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.basetemplate.mastertemplate.model.BaseMasterItem;
import com.zenroro.basetemplate.mastertemplate.model.TextWithColor;
import com.zenroro.basetemplate.mastertemplate.model.TextWithUrlItem;

public class ProductCarouselItem extends BaseMasterItem {
    boolean shopAll;
    TextWithColor title;
    TextWithColor subtitle;
    TextWithColor shopAllTitle;
    String type;
    String titleType;
    String carouselType;
    TextWithUrlItem viewAll;

    public boolean isShopAll() {
        return shopAll;
    }

    public TextWithColor getTitle() {
        return title;
    }

    public TextWithColor getSubtitle() {
        return subtitle;
    }

    public TextWithColor getShopAllTitle() {
        return shopAllTitle;
    }

    public String getType() {
        return type;
    }

    public String getTitleType() {
        return titleType;
    }

    public String getCarouselType() {
        return carouselType;
    }

    StoryType storyType;

    public StoryType getStoryType() {
        return storyType;
    }

    /**
     * Inner, non-static holder of the product query fields; ProductCarouselMapper copies each of
     * them into a StoryTypeData.
     */
    class StoryType {
        String newArrivals;
        String onSale;
        String collection;
        String type;
        String pcmData;

        public String getNewArrivals() {
            return newArrivals;
        }

        public String getOnSale() {
            return onSale;
        }

        public String getCollection() {
            return collection;
        }

        public String getType() {
            return type;
        }

        public String getPcmData() {
            return pcmData;
        }
    }
}
