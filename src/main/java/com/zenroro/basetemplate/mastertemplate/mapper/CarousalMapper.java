/*
 * Entry point that turns a carousel response item into story transforms. It builds a
 * BannerCarousalMapper by reflection from its stored layout values and carousel type, then maps
 * the "list" member of the item's JSON value. A reflection failure is printed and yields an empty
 * list.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.b2b.mastertemplate.model.MasterResponseItem;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class CarousalMapper extends MasterMapper {

    private final String urlPrefix;
    private final double spanFactor;
    private final int nestingLevel;
    private final int currentIndex;
    private final String carousalType;

    public CarousalMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex, String carousalType) {
        this.urlPrefix = urlPrefix;
        this.spanFactor = spanFactor;
        this.nestingLevel = nestingLevel;
        this.currentIndex = currentIndex;
        this.carousalType = carousalType;
    }


    /**
     * Only the four reflection exceptions fall through to the empty result; anything thrown while
     * reading the value or during mapList, such as a non-object value, propagates to the caller.
     */
    public List<BlogStoryTransform> mapBannerCarousal(MasterResponseItem item) {
        try {
            BannerCarousalMapper carousalMapper =
                    BannerCarousalMapper.class.getDeclaredConstructor(String.class, double.class, int.class, int.class, String.class).newInstance(this.urlPrefix, this.spanFactor, this.nestingLevel, this.currentIndex, this.carousalType);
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
