package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.basetemplate.mastertemplate.model.BaseMasterItem;

import java.util.List;

/**
 * Gson model of a story grid: the stories, each wrapped under "value", and the column count
 * for phones under "android".
 */
public class StoryGridItem extends BaseMasterItem {
    List<Child> children;
    Columns android;

    static class Child {
        BlogStoryItem value;
    }

    static class Columns {
        String column;
    }
}
