/*
 * Converts a MasterResponse, which is a list of keyed JSON entries, into a MasterVOTransform that
 * holds a URL prefix, a page title and a flat list of display items. map first settles the URL
 * prefix and the shared pcmData, taking each from the constructor when given and otherwise from
 * the matching response entry. It then walks every entry and sends story carousels, story grids
 * and all other keys to different mappers, passing each one the current list size as its position.
 * After the walk it adds padding on top-level pages and stamps section and story indexes through
 * setIndex, which also descends into nested sections.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.google.gson.JsonElement;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.mastertemplate.model.MasterResponse;
import com.zenroro.b2b.mastertemplate.model.MasterResponseItem;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.model.BannerCarousalParentItem;
import com.zenroro.basetemplate.mastertemplate.transform.CarousalTransformList;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseQuickLinkTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterVOTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.SectionTransform;

import java.util.ArrayList;
import java.util.List;

public class MasterTransformMapper extends AbstractMasterTransformMapper<MasterResponse, MasterVOTransform> {
    private static String TAG = "MasterTransformMapper";
    String urlPrefix;
    /**
     * Depth passed to every child mapper; 0 marks a top-level page, the only case where padding is
     * applied after mapping.
     */
    int nestingLevel;
    double spanFactor;
    /**
     * Set by the constructor or, when empty, filled by map from the first "pcmData" entry; because
     * map writes it back into this field, a later map call on the same instance reuses that value
     * without searching again.
     */
    String globalPcmData;

    /**
     * Carousel type values compared against BannerCarousalParentItem.getCarouselType to choose how
     * a story carousel is laid out.
     */
    public static final String STORY_CAROUSEL_MULTIPLE = "multiple";
    public static final String STORY_CAROUSEL_SINGLE = "single";
    public static final String STORY_CAROUSEL_CUT = "cut";

    /**
     * Leaves globalPcmData null, so map looks it up in the response's "pcmData" entry.
     */
    public MasterTransformMapper(String urlPrefix, double spanFactor, int nestingLevel) {
        this.urlPrefix = urlPrefix;
        this.spanFactor = spanFactor;
        this.nestingLevel = nestingLevel;
    }

    public MasterTransformMapper(String urlPrefix, double spanFactor, int nestingLevel, String globalPcmData) {
        this.urlPrefix = urlPrefix;
        this.spanFactor = spanFactor;
        this.nestingLevel = nestingLevel;
        this.globalPcmData = globalPcmData;
    }

    @Override
    public MasterVOTransform map(MasterResponse masterResponse) {
        MasterVOTransform masterTransformItem = new MasterVOTransform();
        List<BaseMasterItemTransform> transformList = new ArrayList<>();
        MasterMapper mapper = new MasterMapper();
        // An empty constructor prefix means the response supplies it: the first entry whose key
        // equals "urlPrefix", ignoring case, wins, and if no such entry exists the prefix stays
        // unset on the result.
        if (Utils.checkEmpty(urlPrefix)) {
            for (MasterResponseItem item : masterResponse.getData()) {
                if (item.getKey() != null && item.getKey().equalsIgnoreCase("urlPrefix")) {
                    masterTransformItem.setUrlPrefix(getAsString(item.getValue()));
                    break;
                }
            }
        } else {
            masterTransformItem.setUrlPrefix(urlPrefix);
        }
        if (Utils.checkEmpty(globalPcmData)) {
            for (MasterResponseItem item : masterResponse.getData()) {
                if (item.getKey() != null && item.getKey().equalsIgnoreCase("pcmData")) {
                    globalPcmData = getAsString(item.getValue());
                    break;
                }
            }
        }
        // The page title comes from the first "pageTitle" entry, matched ignoring case; a missing
        // or JSON-null value becomes "".
        for (MasterResponseItem item : masterResponse.getData()) {
            if (item.getKey() != null && item.getKey().equalsIgnoreCase("pageTitle")) {
                masterTransformItem.setTitle(getAsString(item.getValue()));
                break;
            }
        }
        // The tablet flag is read once, so every carousel in this pass gets the same layout
        // decision.
        boolean isTablet = APPNucleus.tablet;
        for (MasterResponseItem item : masterResponse.getData()) {
            // Null entries and entries without a key add no item.
            if(item==null) continue;
            if (item.getKey() != null) {
                // Key matching from here on is case-sensitive, unlike the three lookups above.
                if (item.getKey().equals("baseStoryCarousel")) {
                    BannerCarousalParentItem carouselParentItem = BannerCarousalParentItem.getBannerCarousalParentItem(item.getValue());
                    // On phones a "multiple" carousel is flattened: CarousalToStoryListMapper
                    // returns separate story items, which are added directly to the list instead
                    // of inside one carousel wrapper.
                    if (!isTablet && carouselParentItem.getCarouselType().equals(STORY_CAROUSEL_MULTIPLE)){
                        CarousalToStoryListMapper listMapper = new CarousalToStoryListMapper(masterTransformItem.getUrlPrefix(), spanFactor, nestingLevel, transformList.size());
                        transformList.addAll(listMapper.mapBannerCarousal(item));
                    } else {
                        // In every other case the stories go into a single CarousalTransformList
                        // wrapper of type "scar".
                        CarousalTransformList carousalTransformList = new CarousalTransformList("" + index, "scar", "");
                        CarousalMapper carousalMapper = new CarousalMapper(masterTransformItem.getUrlPrefix(), spanFactor, nestingLevel, transformList.size(), carouselParentItem.getCarouselType());
                        List<BlogStoryTransform> carousalTransforms = carousalMapper.mapBannerCarousal(item);
                        carousalTransformList.setCarousalTransforms(carousalTransforms);
                        // Page indicators are turned off for "cut" carousels, for "multiple"
                        // carousels where some story is not width 12, and for any carousel with
                        // exactly one story; for example, a "single" carousel with three stories
                        // keeps its indicator.
                        if (carouselParentItem.getCarouselType().equals(STORY_CAROUSEL_CUT) ||
                                (carouselParentItem.getCarouselType().equals(STORY_CAROUSEL_MULTIPLE) && !isAllChildrenWidthEqualTwelve(carousalTransformList)) ||
                                    carousalTransformList.getCarousalTransforms().size() == 1)
                            carousalTransformList.setIndicatorRequired(false);
                        // An empty carousel adds nothing, so it takes no position in the list.
                        if (carousalTransformList.getCarousalTransforms().size() > 0)
                            transformList.add(carousalTransformList);
                    }
                } else if(item.getKey().equals("baseStoryGrid")){
                    // Only the first item of the grid mapper's result is kept.
                    StoryGridMapper storyGridMapper = new StoryGridMapper(masterTransformItem.getUrlPrefix(), spanFactor, nestingLevel, transformList.size());
                    List<? extends BaseMasterItemTransform> transforms = storyGridMapper.map(item);
                    if(transforms.size() >0){
                        transformList.add(transforms.get(0));
                    }

                } else {
                    // All other keys go through MasterMapper, which also receives the shared
                    // pcmData; a null result adds nothing.
                    List<BaseMasterItemTransform> list = mapper.map(item, masterTransformItem.getUrlPrefix(), spanFactor, nestingLevel, transformList.size(), globalPcmData);
                    if (list != null)
                        transformList.addAll(list);
                }
            }
        }
        // Padding between items is applied only for the outermost page; nested sections are left
        // to the page that encloses them.
        if (nestingLevel == 0) {
            SectionMapper.setPaddingForList(transformList);
        }
        // Indexes are set after padding and after every item exists, so they follow the final list
        // order.
        setIndex(transformList);
        masterTransformItem.setList(transformList);
        return masterTransformItem;
    }

    /**
     * True when every story in the carousel reports width 12; an empty carousel also returns true.
     */
    private boolean isAllChildrenWidthEqualTwelve(CarousalTransformList carousalTransformList) {
        for (BlogStoryTransform blogStoryTransform : carousalTransformList.getCarousalTransforms()) {
            if (blogStoryTransform.getWidthAsInt() != 12)
                return false;
        }
        return true;
    }

    /**
     * Maps a missing or JSON-null value to "" so callers never receive null.
     */
    private String getAsString(JsonElement item) {
        return item == null || item.isJsonNull() ? "" : item.getAsString();
    }

    /**
     * The entry's position becomes the section index for everything inside it, and the story index
     * restarts at 0 for each top-level entry.
     */
    public void setIndex(List<BaseMasterItemTransform> transformList) {
        int storyIndex = 0;
        for (int n = 0; n < transformList.size(); n++) {
            // Each top-level entry is passed as a one-element sublist, so its position n becomes
            // the section index; for example, the third entry gets section "2" and story "0".
            setSectionIndex(transformList.subList(n, n + 1), n, storyIndex);
        }
    }

    /**
     * Recursive: a SectionTransform hands its inner list down with the same section index and the
     * current story counter. Because the counter is passed by value, stories numbered inside a
     * nested section do not advance the counter of the list that contains the section.
     */
    private void setSectionIndex(List<BaseMasterItemTransform> list, int sectionIndex, int storyIndex){
        int currentStoryIndex = storyIndex;
        for (int n = 0; n < list.size(); n++) {
            BaseMasterItemTransform baseMasterItemTransform = list.get(n);
            if(baseMasterItemTransform instanceof SectionTransform){
                SectionTransform sectionTransform = (SectionTransform) baseMasterItemTransform;
                setSectionIndex(sectionTransform.getMasterVOTransform().getList(), sectionIndex, currentStoryIndex);
            }else {
                if(baseMasterItemTransform instanceof BaseQuickLinkTransform) {
                    baseMasterItemTransform.setSectionIndex("" + sectionIndex);
                    // a group of quick links shares one story index
                    if(((BaseQuickLinkTransform) baseMasterItemTransform).isLastOfLinks()) {
                        // Only the last link advances the counter; for example, three links all
                        // get story "0" and the item after them gets "1".
                        baseMasterItemTransform.setStoryIndex("" + currentStoryIndex);
                        currentStoryIndex++;
                    } else {
                        baseMasterItemTransform.setStoryIndex("" + currentStoryIndex);
                    }
                }else {
                    baseMasterItemTransform.setSectionIndex("" + sectionIndex);
                    baseMasterItemTransform.setStoryIndex("" + currentStoryIndex);
                    currentStoryIndex++;
                    // Nav tree children copy their parent's story index, so they report the same
                    // position.
                    if (baseMasterItemTransform instanceof NavTreeTransform) {
                        for (NavTreeItemTransform item : ((NavTreeTransform) baseMasterItemTransform).getList()){
                            item.setStoryIndex(baseMasterItemTransform.getStoryIndex());
                        }
                    }
                    // Each story inside a carousel wrapper gets the wrapper's section and story
                    // index rather than indexes of its own.
                    if(baseMasterItemTransform instanceof CarousalTransformList){
                        for (BlogStoryTransform blogStoryTransform: ((CarousalTransformList) baseMasterItemTransform).getCarousalTransforms()){
                            blogStoryTransform.setSectionIndex(baseMasterItemTransform.getSectionIndex());
                            blogStoryTransform.setStoryIndex(baseMasterItemTransform.getStoryIndex());
                        }
                    }
                }
            }
        }
    }
}
