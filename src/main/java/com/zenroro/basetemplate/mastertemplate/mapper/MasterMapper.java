/*
 * Sends each CMS response component to the mapper class registered for its key and returns that
 * mapper's list of view transforms. The static table links component keys to mapper classes. The
 * mapper is built by reflection from the layout values and is then given the component's value
 * through mapList. Unknown keys and caught reflection failures both give an empty list.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.b2b.mastertemplate.model.MasterResponseItem;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MasterMapper extends Mapper<MasterResponseItem, List<BaseMasterItemTransform>> {

    //Mapping component id to respective mapper
    private static final HashMap<String, Class> mapperMapping = new HashMap<>();
    /**
     * Component keys as they arrive in the response; the static block below links these keys to
     * mapper classes.
     */
    public static final String SECTION = "section";
    public static final String BASE_TITLE = "baseTitle";
    public static final String BASE_QUICKLINKS = "baseQuickLinks";
    public static final String BASE_STORY = "baseStory";
    public static final String BASE_PARA_TEXT = "baseParaText";
    public static final String BASE_LEFT_NAV = "baseLeftNav";
    public static final String BASE_BLOG_STORY = "baseBlogStory";
    public static final String BASE_BLOG_HEADING = "baseBlogHeading";
    public static final String BASE_LOGO_BAND = "baseLogoBand";
    public static final String BASE_GENERIC_TEXT_BAND = "baseGenericTextBand";
    public static final String PADDING_COMPONENT = "paddingComponent";
    public static final String BASE_PRODUCT_CAROUSEL = "baseProductCarousel";
    public static final String BASE_STORY_GRID = "baseStoryGrid";
    public static final String BASE_STORY_CAROUSEL = "baseStoryCarousel";

    static {
        // BlogStoryMapper serves three keys, so story, blog story and logo band components are all
        // mapped the same way.
        mapperMapping.put(SECTION, SectionMapper.class);
        mapperMapping.put(BASE_TITLE, MasterTitleAndSubTitleMapper.class);
        mapperMapping.put(BASE_QUICKLINKS, QuickSectionMapper.class);
        mapperMapping.put(BASE_STORY, BlogStoryMapper.class);
        mapperMapping.put(BASE_PARA_TEXT, ParaTitleTextMapper.class);
        mapperMapping.put(BASE_LEFT_NAV, MasterNavTreeMapper.class);
        mapperMapping.put(BASE_BLOG_STORY, BlogStoryMapper.class);
        mapperMapping.put(BASE_BLOG_HEADING, BlogHeadingMapper.class);
        mapperMapping.put(BASE_LOGO_BAND, BlogStoryMapper.class);
        mapperMapping.put(BASE_GENERIC_TEXT_BAND, GenericTextMapper.class);
        mapperMapping.put(PADDING_COMPONENT, PaddingMapper.class);
        mapperMapping.put(BASE_PRODUCT_CAROUSEL, ProductCarouselMapper.class);
    }

    @Override
    public MasterResponseItem reverseMap(List<BaseMasterItemTransform> input) {
        return null;
    }

    @Override
    public List<BaseMasterItemTransform> map(MasterResponseItem input) {
        // Only the six-argument overload does any work, because building a mapper needs layout
        // values that this signature lacks.
        throw new UnsupportedOperationException();
    }

    public List<BaseMasterItemTransform> map(MasterResponseItem input, String urlPrefix, double spanFactor, int currentIndex, int nestingCount, String gridData) {
        List<BaseMasterItemTransform> transformList = new ArrayList<>();
        String key = input.getKey();
        //Check if component id has mapping else return empty list
        if (!mapperMapping.containsKey(key)) {
            // The key is matched case-sensitively here, although the branch below compares
            // ignoring case.
            return transformList;
        }

        AbstractBaseMasterMapper mapper = null;

        try {
            // Only the product carousel and section classes receive the extra gridData value, so
            // they need a five-argument constructor. Every other class needs the four-argument
            // one; otherwise NoSuchMethodException is caught and the list stays empty.
            if (key.equalsIgnoreCase(BASE_PRODUCT_CAROUSEL) || key.equalsIgnoreCase(SECTION)) {
                mapper = (AbstractBaseMasterMapper) mapperMapping.get(key).getDeclaredConstructor(String.class, Double.TYPE, Integer.TYPE,Integer.TYPE, String.class).newInstance(urlPrefix, spanFactor, currentIndex, nestingCount, gridData);
            }else {
                // currentIndex and then nestingCount fill the third and fourth constructor slots,
                // in that order.
                mapper = (AbstractBaseMasterMapper) mapperMapping.get(key).getDeclaredConstructor(String.class, Double.TYPE, Integer.TYPE,Integer.TYPE).newInstance(urlPrefix, spanFactor, currentIndex, nestingCount);
            }

            // mapList receives the component's raw value, and each mapper decides how to read it.
            transformList = mapper.mapList(input.getValue());
        } catch (InstantiationException e) {
            e.printStackTrace();

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // After a caught reflection failure, the stack trace is printed and the empty list built
        // at the start is returned; exceptions thrown inside mapList are not caught here.
        return transformList;
    }
}
