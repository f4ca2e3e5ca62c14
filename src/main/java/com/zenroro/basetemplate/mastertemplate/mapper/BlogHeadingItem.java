/*
 * Gson-populated model for a blog heading block that holds the blogger image list plus the date
 * and blogger name as TextWithColor values; any field the JSON omits stays null.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.basetemplate.mastertemplate.model.BaseCmsImage;
import com.zenroro.basetemplate.mastertemplate.model.BaseMasterItem;
import com.zenroro.basetemplate.mastertemplate.model.TextWithColor;

import java.util.List;

public class BlogHeadingItem extends BaseMasterItem {


    List<BaseCmsImage> bloggerImage;
    TextWithColor date;
    TextWithColor bloggerName;

    public List<BaseCmsImage> getBloggerImage() {
        return bloggerImage;
    }

    public TextWithColor getDate() {
        return date;
    }

    public TextWithColor getBloggerName() {
        return bloggerName;
    }
}
