/*
 * Holds one carousel slide: its images, a title and subtitle with colors, and a link target as a
 * UrlType. The fields have no setters, so whatever deserializes the class fills them.
 */
package com.zenroro.basetemplate.mastertemplate.model;

import com.zenroro.b2b.model.CmsImage;

import java.util.List;

public class BannerCarousalItem extends BaseMasterItem {
    List<CmsImage> images;
    TextWithColor subtitle;
    TextWithColor title;
    UrlType storyType;


    public List<CmsImage> getImages() {
        return images;
    }

    public TextWithColor getSubtitle() {
        return subtitle;
    }

    public UrlType getStoryType() {
        return storyType;
    }

    public TextWithColor getTitle() {
        return title;
    }
}
