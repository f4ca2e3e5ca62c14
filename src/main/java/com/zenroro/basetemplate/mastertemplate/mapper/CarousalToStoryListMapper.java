/*
 * Same flow as the banner carousel entry point but with no carousel type: it creates a
 * CarousalToStoryMapper by reflection from the stored layout values and maps the "list" member of
 * the item's JSON value. If construction by reflection fails, it returns an empty list.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.b2b.mastertemplate.model.MasterResponseItem;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class CarousalToStoryListMapper extends MasterMapper {

    private final String urlPrefix;
    private final double spanFactor;
    private final int nestingLevel;
    private final int currentIndex;

    public CarousalToStoryListMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        this.urlPrefix = urlPrefix;
        this.spanFactor = spanFactor;
        this.nestingLevel = nestingLevel;
        this.currentIndex = currentIndex;
    }


    /**
     * The lookup needs a declared (String, double, int, int) constructor on CarousalToStoryMapper;
     * if there is none, the NoSuchMethodException is printed and an empty list is returned, while
     * errors from mapList itself are not caught.
     */
    public List<BlogStoryTransform> mapBannerCarousal(MasterResponseItem item) {
        try {
            CarousalToStoryMapper carousalMapper =
                    CarousalToStoryMapper.class.getDeclaredConstructor(String.class, double.class, int.class, int.class).newInstance(this.urlPrefix, this.spanFactor, this.nestingLevel, this.currentIndex);
            return carousalMapper.mapList(item.getValue().getAsJsonObject().get("list"));
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

}
