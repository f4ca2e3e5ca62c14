/*
 * Gson-populated model for a story or blog-story card, holding images, texts, a redirection
 * target, a share flag, a background colour and an optional autoplay video. Its getters resolve
 * alternate field names: the title falls back to headline and the subtitle to subText when the
 * primary field is null. setWidth lets mappers override the inherited width before the layout
 * maths run.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.basetemplate.mastertemplate.model.BaseCmsImage;
import com.zenroro.basetemplate.mastertemplate.model.BaseMasterItem;
import com.zenroro.basetemplate.mastertemplate.model.TextWithColor;
import com.zenroro.basetemplate.mastertemplate.model.UrlType;
import com.zenroro.basetemplate.mastertemplate.votransform.AutoVideoPlay;

import java.util.List;

public class BlogStoryItem extends BaseMasterItem {

    String type;
    List<BaseCmsImage> images;
    List<BaseCmsImage> bloggerImage;
    TextWithColor title;
    TextWithColor subtitle;
    TextWithColor subText;
    TextWithColor headline;
    TextWithColor callToAction;
    boolean share;
    UrlType storyType;
    TextWithColor bloggerName;
    TextWithColor date;
    String backgroundColor;
    /**
     * Read directly by the mappers; a non-null value lets an item pass validation even with no
     * images.
     */
    AutoVideoPlay autoplayVideo;

    public List<BaseCmsImage> getImages() {
        return images;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public TextWithColor getSubtitle() {
        if (this.subtitle != null) {
            return subtitle;
        } else {
            return subText;
        }
    }

    public TextWithColor getTitle() {
        if (this.title != null) {
            return title;
        } else {
            return headline;
        }

    }

    public TextWithColor getCallToAction() {
        return callToAction;
    }

    public UrlType getStoryType() {
        return storyType;
    }

    public String getType() {
        return type;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public List<BaseCmsImage> getBloggerImage() {
        return bloggerImage;
    }

    public TextWithColor getDate() {
        return date;
    }

    public TextWithColor getBloggerName() {
        return bloggerName;
    }

    public boolean isShare() {
        return share;
    }
}
