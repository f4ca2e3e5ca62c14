/*
 * Turns a CMS page response, a list of keyed JSON items, into the ordered list of view objects
 * that a brand or collection page renders. transform walks the items in order and hands each known
 * key to a builder that reads the JSON with Gson into titles, stories, banners, carousels, product
 * rails, quick links, a top bar, a nav tree or a brand story, usually followed by a spacer item.
 * postProcess then runs once over the finished list to prefix image paths, collapse or drop
 * spacers, move rail titles and number rows. The gson field is set by transform and read by most
 * builders, so they depend on transform having run first.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractTransformer;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.mastertemplate.model.MasterResponse;
import com.zenroro.b2b.mastertemplate.model.MasterResponseItem;
import com.zenroro.basetemplate.mastertemplate.model.NavTreeItem;
import com.zenroro.b2b.mastertemplate.model.RedirectionType;
import com.zenroro.b2b.model.CmsImage;
import com.zenroro.b2b.model.listing.styles.StyleItem;
import com.zenroro.b2b.navigation.Node;
import com.zenroro.b2b.plp.business.ProductTransformer;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.service.UrlRedirectionManager;
import com.zenroro.b2b.utils.AppUtils;
import com.zenroro.b2b.utils.SupportedPageTypes.BrandSupportedTypes;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills a MasterVOTransform from a MasterResponse, using BrandParams for the page id, the
 * request's brand names and the page type that decides whether a footer is added.
 */
public class MasterVOTransformer extends AbstractTransformer<MasterVOTransform, MasterResponse, BrandParams> {

    /**
     * Key names matched against each item's key in transform; an item whose key is not among them
     * adds nothing. The url_prefix item carries only a string, which later prefixes every image
     * path.
     */
    public static final String PREFIX_URL = "url_prefix";
    public static final String BANNER = "banner";
    public static final String BANNER_CAROUSAL = "bannerCarousel";
    public static final String ON_SALE = "onSale";
    public static final String BRAND_NEW_ARRIVAL = "NewArrival";
    public static final String TOP_STORY = "topStories";
    public static final String BLOCKS = "blocks";
    public static final String PRODUCT_CAROUSAL = "productCarousal";
    /**
     * Recreated at the start of every transform call and shared by the builders below;
     * getColoredTitle and getColoredSubTitle create their own Gson instead, so they do not need
     * it.
     */
    Gson gson;
    public static final String TOP_BANNER = "topBanner";
    public static final String BOTTOM_BANNER = "bottomBanner";
    public static final String LEFT_NAV = "leftNav";
    public static final String BRAND_STORY = "brandStory";
    public static final String TOP_STORIES_TITLE = "topStoriesTitle";
    public static final String SECONDARY_TITLE = "secondaryStoriesTitle";
    public static final String TERTIARY_STORIES_TITLE = "tertiaryStoriesTitle";
    public static final String TERTIARY_STORIES_SUB_TITLE = "tertiaryStoriesSubtitle";
    public static final String QUICK_LINK_TITLE = "quickLinkTitle";
    public static final String PRIMARY_STORIES_TITLE = "primaryStoriesTitle";
    public static final String TRENDING_TITLE = "trendingTitle";
    public static final String TOP_BAR = "topBar";
    public static final String PRIMARY_STORY = "primaryStories";
    public static final String SECONDARY_STORY = "secondaryStories";
    public static final String TERTIARY_STORY = "tertiaryStories";
    public static final String QUICK_LINKS = "quickLinks";
    public static final String HERO_BANNER = "heroBanner";
    public static final String YOUTUBE_VIDEO = "youtubeVideo";

    /**
     * Rebuilds vo's list from scratch: a non-null vo gets a new empty list and the brand id, so
     * calling again with the same vo does not stack items from an earlier response. Items are
     * appended in the order the response lists them, and that order becomes the display order.
     */
    @Override public void transform(MasterVOTransform vo, MasterResponse model, BrandParams brandParams) {
        gson = new Gson();
        if (vo == null) {
            vo = new MasterVOTransform();
        } else {
            vo.setList(new ArrayList<IMasterVOTransform>());
            vo.setId(brandParams.getId());
        }
        // With no model or no data the list stays empty, postProcess is skipped and no footer is
        // added.
        if (model != null && model.getData() != null) {
            List<MasterResponseItem> masterResponseItemList = model.getData();
            for (MasterResponseItem item : masterResponseItemList) {
                String key = item.getKey();
                switch (key) {
                    // All six title keys share one builder; a title whose text is missing or empty
                    // adds nothing, and postProcess may still drop or move one that was added.
                    case QUICK_LINK_TITLE:
                    case TOP_STORIES_TITLE:
                    case SECONDARY_TITLE:
                    case PRIMARY_STORIES_TITLE:
                    case TRENDING_TITLE:
                    case TERTIARY_STORIES_TITLE:{
                        ColoredText title = getColoredTitle(item.getValue());
                        if (title != null) {
                            vo.getList().add(title);
                        }
                    }
                    break;
                    case TERTIARY_STORIES_SUB_TITLE: {
                       SubTitleColoredText coloredSubTitle = getColoredSubTitle(item.getValue());
                       if(coloredSubTitle != null) vo.getList().add(coloredSubTitle);
                    }
                    break;
                    case TOP_STORY:
                    case PRIMARY_STORY:
                    case TERTIARY_STORY:
                    case SECONDARY_STORY:
                    case BANNER:
                    case YOUTUBE_VIDEO: {
                        // Each story key may hold one object or an array, giving zero or more
                        // stories, all typed "story". The spacer is appended even when no story
                        // was built; postProcess later removes spacers that end up leading,
                        // trailing, doubled or between two stories.
                        List<StoryTransform> storyTransforms = getStoryTransformList(item.getValue(), "story");
                        vo.getList().addAll(storyTransforms);
                        vo.getList().add(getEmptySpace());
                    }
                    break;

                    case BLOCKS:
                    case PRODUCT_CAROUSAL: {
                        // Product carousels and blocks go through the same rail builder; only the
                        // type passed on differs, "pcarousal" versus "blocks". getBlocks adds its
                        // own spacer after each rail it keeps.
                        vo.getList().addAll(getBlocks(item.getValue(), brandParams, item.getKey().equals(PRODUCT_CAROUSAL)? "pcarousal" : BLOCKS));
                    }
                    break;
                    case HERO_BANNER: {
                        // A hero banner is a single story with no index and type "hero"; the
                        // spacer is added only when the story was built.
                        StoryTransform heroBanner = getStoryTransform(item.getValue(), null, "hero");
                        if (heroBanner != null) {
                            vo.getList().add(heroBanner);
                            vo.getList().add(getEmptySpace());
                        }
                    }
                    break;
                    case QUICK_LINKS: {
                        vo.getList().addAll(getQuickLinkTransformList(item.getValue(), "quicklink"));
                        vo.getList().add(getEmptySpace());
                    }
                    break;
                    case BRAND_NEW_ARRIVAL:
                    case ON_SALE: {
                        // The key sets the two flags, exactly one of them true here, and the type:
                        // "on_sale_all" for onSale, "new_arr_all" for NewArrival. A rail with no
                        // products is dropped along with its spacer. With a request present the
                        // rail is scoped by the request's brand names, otherwise by the page id
                        // used as collection id.
                        MasterNewArrivalTransform newArrivalTransform = getMasterNewArrival(item.getValue(), item.getKey().equals(BRAND_NEW_ARRIVAL), item.getKey().equals(ON_SALE), item.getKey().equals(ON_SALE)? "on_sale_all" : "new_arr_all");
                        if (newArrivalTransform != null && newArrivalTransform.getStyleList() != null && newArrivalTransform.getStyleList().size() > 0) {
                            if (brandParams.getRequest() != null) {
                                newArrivalTransform.setLegalBrandNames(brandParams.getRequest().getBrands());
                            } else {
                                newArrivalTransform.setCollectionId(brandParams.getId());
                            }
                            vo.getList().add(newArrivalTransform);
                            vo.getList().add(getEmptySpace());
                        }
                    }
                    break;
                    case BANNER_CAROUSAL: {
                        // Carousel slides are grouped under one master item that borrows the index
                        // and type of the first slide, which are always "0" and "scarousal"
                        // because indexes count only kept slides. No spacer follows a carousel.
                        List<CarousalTransform> carousalTransforms = getCarousalTransformList(item.getValue(), "scarousal");
                        if (!carousalTransforms.isEmpty()) {
                            CarousalTransformMaster carousalTransformMaster = new CarousalTransformMaster(carousalTransforms.get(0).getStoryIndex(), carousalTransforms.get(0).getStoryType());
                            carousalTransformMaster.setCarousalTransforms(carousalTransforms);
                            vo.getList().add(carousalTransformMaster);
                        }
                    }
                    break;
                    case BOTTOM_BANNER:
                    case TOP_BANNER: {
                        // Top and bottom banners share the story builder; only the top one gets
                        // type "hero", the bottom one a null type.
                        StoryTransform topBanner = getStoryTransform(item.getValue(), null, key.equals(TOP_BANNER) ? "hero" : null);
                        if (topBanner != null) {
                            vo.getList().add(topBanner);
                            vo.getList().add(getEmptySpace());
                        }
                    }
                    break;
                    case TOP_BAR: {
                        // A top bar without images yields null and adds nothing; no spacer follows
                        // a top bar.
                        TopBarVOTransform topBar = getTopBar(item.getValue());
                        if (topBar != null) {
                            vo.getList().add(topBar);
                        }
                    }
                    break;
                    case LEFT_NAV: {
                        // The nav tree is null when no root key produced an item, in which case
                        // neither it nor a spacer is added.
                        NavTreeTransform navTree = getNavTree(item.getValue());
                        if (navTree != null) {
                            vo.getList().add(navTree);
                            vo.getList().add(getEmptySpace());
                        }
                    }
                    break;
                    case PREFIX_URL:
                        // Stored on vo rather than listed; because postProcess runs only after the
                        // loop, the prefix reaches every image whatever the item's position in the
                        // response.
                        vo.setUrlPrefix(item.getValue().getAsString());
                        break;

                    case BRAND_STORY: {
                        // getBrandStory returns an optional title followed by the story, or an
                        // empty list, so this key can add just a spacer.
                        vo.getList().addAll(getBrandStory(item.getValue()));
                        vo.getList().add(getEmptySpace());

                    }
                    break;


                }

            }
            // Must follow the loop: it needs the complete list to judge each item's neighbours,
            // and the URL prefix from whichever item carried it.
            postProcess(vo);
            // Type 1 pages end with a footer. It is added after postProcess, so it gets no row
            // position from that pass and spacer trimming never sees it.
            if (brandParams.getType() == 1) {
                FooterTransform footerTransform = new FooterTransform(null, null);
                vo.getList().add(footerTransform);
            }
        }
    }

    /**
     * Builds one product rail per array element, each followed by a spacer, skipping elements that
     * are hidden or whose style list is empty. An element's "id" decides scoping: "newArrivals"
     * and "onSale" set the matching flag and are scoped like the top-level keys, any other id is
     * turned into a collection id by UrlRedirectionManager.getID, and an element without id gets
     * no scope. A non-array value gives an empty list.
     */
    private List<IMasterVOTransform> getBlocks(JsonElement value, BrandParams params, String type) {
        List<IMasterVOTransform> list = new ArrayList<>();
        if(value != null && value.isJsonArray()) {
            for(JsonElement block : value.getAsJsonArray()) {
                JsonElement blockId = block.getAsJsonObject().get("id");
                // A missing id becomes the empty string so the equals checks below need no null
                // test, and both flags end up false.
                String idName = blockId != null? blockId.getAsString() : "";
                MasterNewArrivalTransform newArrivalTransform = getMasterNewArrival(block, idName.equals("newArrivals"), idName.equals("onSale"), type);
                if (newArrivalTransform != null && newArrivalTransform.getStyleList() != null && newArrivalTransform.getStyleList().size() > 0) {
                    if(idName.equals("newArrivals") || idName.equals("onSale")) {
                        if (params.getRequest() != null) {
                            newArrivalTransform.setLegalBrandNames(params.getRequest().getBrands());
                        } else {
                            newArrivalTransform.setCollectionId(params.getId());
                        }
                    } else {
                        if(blockId != null) {
                            newArrivalTransform.setCollectionId(UrlRedirectionManager.getID(idName));
                        }
                    }
                    list.add(newArrivalTransform);
                    list.add(getEmptySpace());
                }
            }
        }
        return list;
    }

    /**
     * Builds the nav section from an object with an optional "title", a "rootKeys" array and a
     * "navTree" map from key to node. Returns null when rootKeys is missing, not an array or
     * empty, when navTree is missing, or when no root key produced an item.
     */
    private NavTreeTransform getNavTree(JsonElement value) {
        if (value == null || value.isJsonNull() || !value.isJsonObject()) {
            return null;
        }
        JsonObject json = value.getAsJsonObject();
        NavTreeTransform tree = new NavTreeTransform(null, "nav");
        if (json.get("title") != null) {
            tree.setTitle(json.get("title").getAsString());
        }
        if (json.get("rootKeys") != null && json.get("rootKeys").isJsonArray()) {
            JsonArray rootKeys = json.get("rootKeys").getAsJsonArray();
            int childrenCount = rootKeys.size();
            if (childrenCount == 0) {
                return null;
            }
            tree.setRootKeys(new ArrayList<String>(childrenCount));
            JsonObject navTree = json.get("navTree") != null ? json.get("navTree").getAsJsonObject() : null;
            if (navTree != null) {
                tree.setList(new ArrayList<NavTreeItemTransform>());
                // Each root key yields at most one item, and the key is recorded only when it did,
                // so rootKeys and the item list stay index-aligned. The position passed is the
                // index in the JSON array, so it can skip: for roots [a, b, c] where b has no
                // image, the kept items carry positions 0 and 2.
                for (int i = 0; i < childrenCount; i++) {
                    String rootKey = rootKeys.get(i).getAsString();
                    List<NavTreeItemTransform> node = getNavTreeItem(navTree, 0, rootKey, i);
                    if (node != null && !node.isEmpty()) {
                        tree.getRootKeys().add(rootKey);
                        tree.getList().addAll(node);
                    }
                }
                // Root keys existed but none produced an item, so the section is not shown.
                if(tree.getList().size() == 0){
                    return null;
                }
                return tree;
            }
        }
        return null;
    }

    private int getNavItemWidth() {
        // Screen width less 32 dp of density-scaled padding, divided by 3.2 and truncated, so 3.2
        // items span the padded width. Example: a 1080 px wide screen at density 3 gives (1080 -
        // 96) / 3.2 = 307.5, so 307 px.
        return (int) ((APPNucleus.getScreenWidth() - (32 * APPNucleus.getDeviceDensity())) / 3.2);
    }

    /**
     * Returns null when rootKey is absent from navTree or not an object, an empty list when a
     * level-0 node has no "image", and otherwise a one-element list. The node's redirection comes
     * from its "type" string refined by updateRedirectionType, and its "children" keys are
     * resolved into a Node tree one level deeper.
     */
    private List<NavTreeItemTransform> getNavTreeItem(JsonObject navTree, int level, String rootKey, int position) {
        JsonElement rootItem = navTree.get(rootKey);
        if (rootItem == null || rootItem.isJsonNull() || !rootItem.isJsonObject()) {
            return null;
        }
        JsonObject rootNode = rootItem.getAsJsonObject();
        List<NavTreeItemTransform> child = new ArrayList<>();
        // The position doubles as the item's string index, for example "2" for the third root key.
        NavTreeItemTransform item0 = new NavTreeItemTransform("" + position, "nav");
        if (rootNode.get("title") != null) {
            item0.setTitle(rootNode.get("title").getAsString());
        }
        if (rootNode.get("image") != null) {
            item0.setImage(gson.fromJson(rootNode.get("image"), CmsImage.class));
        } else {
            // At the top level an image is required; the empty list tells getNavTree to skip this
            // root key.
            if(level == 0){
                return child;
            }
        }
        RedirectionType type = new RedirectionType();
        type.setType(rootNode.get("type").getAsString());
        updateRedirectionType(rootNode, type);
        item0.setType(type);
        item0.setLevel(level);
        item0.setId(rootKey);
        item0.setPosition(position);
        item0.setWidth(getNavItemWidth());
        if (rootNode.get("children") != null && rootNode.get("children").isJsonArray()) {
            JsonArray children = rootNode.get("children").getAsJsonArray();
            List<Node> navItems = new ArrayList<>();
            for (JsonElement childRoot : children) {
                String rootId =  childRoot.getAsString();
                Node childNode = getChildNode(navTree, rootId, level+1);
                if(childNode != null) {
                    navItems.add(childNode);
                }
            }
            item0.setChildren(navItems);
        }
        child.add(item0);
        return child;
    }

    /**
     * Recursively turns the node stored under key into a Node, following its children keys through
     * the same navTree map. Left indent is 20 dp per level: at density 2, level 1 gives 40 px and
     * level 2 gives 80 px. Always-visible nodes start expanded and stay so; a node is expandable
     * when it has children or is always visible.
     */
    private Node getChildNode(JsonObject object, String key, int level) {
        JsonElement obj = object.get(key);
        JsonObject nodeItem = obj.getAsJsonObject();
        NavTreeItem item = gson.fromJson(nodeItem, NavTreeItem.class);
        Node node = null;
        int left = (int) (20 * APPNucleus.getDeviceDensity() * level);
        if (item != null) {
            node = new Node();
            node.setAlwaysExpanded(item.isAlwaysVisible());
            node.setExpanded(item.isAlwaysVisible());
            node.setLabel(item.getLabel());
            node.setLevel(level);
            boolean hasChildren = item.getChildren() != null && item.getChildren().size() > 0;
            node.setExpandable(hasChildren || item.isAlwaysVisible());
            node.setUrl(item.getUrl());
            // The view type is picked by depth, levels 1 and 2 each having their own value and all
            // deeper levels sharing one; the node type checked next can override it.
            switch (level) {
                case 1:
                    node.setViewType(52);
                    break;
                case 2:
                    node.setViewType(53);
                    break;

                default:
                    node.setViewType(54);
            }
            // A "button_with_border" node replaces the depth-based view type, while a "sub_header"
            // node keeps its view type but is forced open.
            if(item.getNodeType() != null) {
                if (item.getNodeType().equals("button_with_border")) {
                    node.setViewType(55);
                } else if (item.getNodeType().equals("sub_header")) {
                    node.setAlwaysExpanded(true);
                    node.setExpanded(true);
                }
            }
            node.setLeftMargin(left);
            // Children that deserialize to null are skipped, so the child list can be shorter than
            // the list of children keys.
            if (hasChildren) {
                List<Node> children = new ArrayList<>();
                for (String childKey : item.getChildren()) {
                    Node childNode = getChildNode(object, childKey, level + 1);
                    if (childNode != null) {
                        children.add(childNode);
                    }
                }
                node.setChildren(children);
            }
        }
        return node;
    }

    /**
     * Spacers are fresh objects each time; postProcess recognises them only by type, so removing
     * one never affects another.
     */
    private IMasterVOTransform getEmptySpace() {
        return new EmptySpaceTransform(null, null);
    }

    /**
     * Returns null for JSON null or for missing or empty text; callers test for null to decide
     * whether to add or show the title. Also used for rail descriptions given as objects.
     */
    private ColoredText getColoredTitle(JsonElement value) {
        if (value.isJsonNull()) {
            return null;
        }
        ColoredText title = new Gson().fromJson(value, ColoredText.class);
        if (title.getText() == null || title.getText().isEmpty()) {
            return null;
        }
        return title;
    }

    /**
     * Same rule as getColoredTitle, producing the subtitle type used for the tertiary stories
     * subtitle key.
     */
    private SubTitleColoredText getColoredSubTitle(JsonElement value) {
        if (value.isJsonNull()) {
            return null;
        }
        SubTitleColoredText title = new Gson().fromJson(value, SubTitleColoredText.class);
        if (title.getText() == null || title.getText().isEmpty()) {
            return null;
        }
        return title;
    }

    /**
     * Single pass that edits the list while iterating: after a removal at or before the current
     * index, count and i are both lowered so the element that moved into slot i is examined next.
     * Besides prefixing image paths, it trims spacers, moves a title that precedes a product rail,
     * drops a trailing title and assigns row positions.
     */
    private void postProcess(MasterVOTransform vo) {
        // Row counter starts at -1 so the first content item gets row 0; titles and spacers take
        // the current value, that is the row of the content before them, or -1 at the top.
        int countRow = -1;
        IMasterVOTransform item = null, previous = null;
        for (int i = 0, count = vo.getList().size(); i < count; i++) {
            item = vo.getList().get(i);
            previous = null;
            if(i > 0){
                previous = vo.getList().get(i - 1);
            }
            if(item instanceof StoryTransform) {
                StoryTransform story = (StoryTransform) item;
                // CMS image paths are combined with the page's URL prefix by AppUtils.getImageUrl;
                // this happens here rather than in the builders because the prefix item may come
                // after the image item.
                story.getImage().setPath(AppUtils.getImageUrl(story.getImage().getPath(), vo.getUrlPrefix()));
            } else if(item instanceof BrandStoryTransform){
                BrandStoryTransform brandStory = (BrandStoryTransform) item;
                if(brandStory.getImage() != null) {
                    brandStory.getImage().setPath(AppUtils.getImageUrl(brandStory.getImage().getPath(), vo.getUrlPrefix()));
                }
            } else if(item instanceof CarousalTransformMaster) {
                List<CarousalTransform> carousalTransformList = ((CarousalTransformMaster)item).getCarousalTransforms();
                for(CarousalTransform carousalTransform : carousalTransformList) {
                    // Only the first image of each slide is prefixed.
                    if(carousalTransform.getImages().get(0) != null) {
                        carousalTransform.getImages().get(0).setPath(AppUtils.getImageUrl(carousalTransform.getImages().get(0).getPath(), vo.getUrlPrefix()));
                    }
                }
            } else if(item instanceof TopBarVOTransform) {
                TopBarVOTransform topBar = (TopBarVOTransform)item;
                topBar.getImage().setPath(AppUtils.getImageUrl(topBar.getImage().getPath(), vo.getUrlPrefix()));
                // The top bar also receives the page id, which transform copied onto vo from
                // BrandParams.
                topBar.setBrandId(vo.getId());
            } else if(item instanceof EmptySpaceTransform) {
                // A trailing spacer is removed and the loop ends, since nothing follows it.
                if(i == count - 1) {
                    vo.getList().remove(i);
                    break;
                } else if (i == 0) {
                    vo.getList().remove(i);
                    count--;
                    i--;
                } else if (vo.getList().get(i - 1) instanceof StoryTransform && vo.getList().get(i + 1) instanceof StoryTransform) {
                    vo.getList().remove(i);
                    count--;
                    i--;
                } else if(vo.getList().get(i + 1) instanceof EmptySpaceTransform) {
                    vo.getList().remove(i + 1);
                    count--;
                    i--;
                }
            } else if(item instanceof NavTreeTransform){
                for(NavTreeItemTransform navTreeItemTransform : ((NavTreeTransform)item).getList()) {
                    if(navTreeItemTransform.getImage() != null) {
                        navTreeItemTransform.getImage().setPath(AppUtils.getImageUrl(navTreeItemTransform.getImage().getPath(), vo.getUrlPrefix()));
                    }
                }
            } else if(item instanceof MasterNewArrivalTransform) {
                // A title placed just before a product rail is taken out and, when the rail is
                // followed by a spacer, reinserted after that spacer. Example: [Title, Rail,
                // Space, Story] becomes [Rail, Space, Title, Story]. When no spacer follows the
                // rail, the title is not reinserted.
                if(i != 0 && vo.getList().get(i - 1) instanceof ColoredText) {
                    IMasterVOTransform title = vo.getList().get(i - 1);
                    vo.getList().remove(i - 1);
                    count--;
                    i--;
                    if(vo.getList().get(i + 1) instanceof EmptySpaceTransform) {
                        vo.getList().add(i + 2, title);
                        count++;
                    }
                }
            } else if(item instanceof ColoredText) {
                // A title left at the very end has nothing to head and is removed.
                if(i == count - 1) {
                    vo.getList().remove(i);
                    count--;
                    i--;
                }
            }
            // Each content item opens a new row, except that consecutive quick links share one.
            // Example: [Title, Story, Space, QuickLink, QuickLink] gets rows -1, 0, 0, 1, 1.
            if(!(item instanceof ColoredText) && !(item instanceof EmptySpaceTransform)){
                countRow++;
                if(item instanceof QuickLinkTransform && previous instanceof QuickLinkTransform){
                    countRow--;
                }
            }
            if(item != null) {
                item.setPosition(countRow);
            }
        }
        // If the list starts with a product rail, nav tree or title, a spacer is put in front; it
        // is added after numbering, so it gets no row position from this pass.
        if (vo.getList().size() > 0 && (vo.getList().get(0) instanceof MasterNewArrivalTransform || vo.getList().get(0) instanceof NavTreeTransform || vo.getList().get(0) instanceof ColoredText )) {
            vo.getList().add(0, getEmptySpace());
        }
    }

    /**
     * Returns the brand story's title, when its text is non-empty, followed by one story item of
     * type "story"; a non-object value gives an empty list. The story takes the first of
     * "storyImages" scaled to screen width, the "description" string and, for a YouTube video, the
     * video URL as both its link and its only redirection.
     */
    private List<IMasterVOTransform> getBrandStory(JsonElement json) {
        List<IMasterVOTransform> list = new ArrayList<>();
        if (!json.isJsonNull() && json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            //set title
            JsonElement title = object.get("title");
            if (!title.isJsonNull()) {
                ColoredText coloredText = gson.fromJson(title, ColoredText.class);
                if (coloredText != null && coloredText.getText() != null && !coloredText.getText().isEmpty()) {
                    list.add(coloredText);
                }
            }
            BrandStoryTransform brandStoryTransform = new BrandStoryTransform(null, "story");
            if (object.get("storyImages") != null) {
                JsonArray images = object.get("storyImages").getAsJsonArray();
                if (!images.isJsonNull() && images.size() > 0) {
                    CmsImage cmsImage = gson.fromJson(images.get(0), CmsImage.class);
                    brandStoryTransform.setImage(getImageWithUpdatedHeight(cmsImage));
                }
            }
            JsonObject video = object.get("video").getAsJsonObject();
            // The match ignores case, so "youtubeURL" and "YoutubeUrl" both count; any other video
            // type hides the play icon.
            if(!video.isJsonNull() && !video.get("type").isJsonNull() && video.get("type").getAsString().equalsIgnoreCase(YOUTUBE_TYPE)) {
                brandStoryTransform.setYoutubeLink(video.get("url").getAsString());
                brandStoryTransform.setPlayIconVisibility(View.VISIBLE);
                RedirectionType type = new RedirectionType();
                type.setType("youtubeurl");
                type.setUrl(video.get("url").getAsString());
                ArrayList<RedirectionType> types = new ArrayList<>(1);
                types.add(type);
                brandStoryTransform.setRedirectionType(types);
            } else {
                brandStoryTransform.setPlayIconVisibility(View.GONE);
            }
            brandStoryTransform.setDescription(object.get("description").getAsString());
            list.add(brandStoryTransform);
        }
        return list;
    }

    /**
     * Builds the top bar from the first of "images", scaled to screen width; no images means no
     * top bar. The favourite button's foreground colour is used when selected and its background
     * colour when not.
     */
    private TopBarVOTransform getTopBar(JsonElement json) {
        if (json.isJsonNull() || !json.isJsonObject()) {
            return null;
        }
        TopBarVOTransform vo = new TopBarVOTransform(null, "fav");
        JsonObject jsonObject = json.getAsJsonObject();
        JsonArray images = jsonObject.get("images").getAsJsonArray();
        if (images.isJsonNull() || images.size() <= 0) {
            return null;
        }
        vo.setImage(getImageWithUpdatedHeight(gson.fromJson(images.get(0), CmsImage.class)));
        // Missing favourite-button fields end in a NullPointerException that is caught, leaving
        // the colours unset while the top bar is still returned.
        try {
            JsonObject favJsonObject = jsonObject.get("favouriteButton").getAsJsonObject();
            vo.setFavColorSelected(favJsonObject.get("foregroundColor").getAsString());
            vo.setFavColorUnselected(favJsonObject.get("backgroundColor").getAsString());
        } catch (NullPointerException e) {

        }

        // The official-store badge shows only when its name is non-empty and all its parts are
        // present; if any lookup in this block hits a missing field, the catch hides the badge
        // even when the name was already set.
        try {
            JsonObject offJsonObject = jsonObject.get("officialOnlineStore").getAsJsonObject();
            vo.setOfficialStoreText(offJsonObject.get("onlineStoreName").getAsString());
            vo.setOfficicalStoreVisibility(vo.getOfficialStoreText() == null || vo.getOfficialStoreText().isEmpty() ? View.GONE : View.VISIBLE);
            JsonObject officialStoreJsonObject = offJsonObject.get("colors").getAsJsonObject();
            vo.setOfficialStoreTextColor(officialStoreJsonObject.get("foregroundColor").getAsString());
            vo.setOfficilaStoreBackground(officialStoreJsonObject.get("backgroundColor").getAsString());
        } catch (NullPointerException e) {
            vo.setOfficicalStoreVisibility(View.GONE);
        }
        return vo;
    }


    /**
     * An array gives one story per element that builds, with indexes counting only kept stories:
     * elements [valid, rejected, valid] get "0" and "1". A single object gives one story with
     * index "0"; a primitive or JSON null gives an empty list.
     */
    List<StoryTransform> getStoryTransformList(JsonElement value, String type) {
        List<StoryTransform> list = new ArrayList<>();

        if (value.isJsonNull() || !(value.isJsonArray() || value.isJsonObject())) {
            return list;
        }

        if (value.isJsonArray()) {
            int count = 0;
            JsonArray itemJsonArray = value.getAsJsonArray();
            for (JsonElement element : itemJsonArray) {
                StoryTransform storyTransform = getStoryTransform(element, "" + count, type);
                if (storyTransform != null) {
                    count++;
                    list.add(storyTransform);
                }
            }
        } else {
            StoryTransform storyTransform = getStoryTransform(value, "" + 0, type);
            if (storyTransform != null) {
                list.add(storyTransform);
            }
        }
        return list;
    }

    /**
     * Same index counting as the story list, but only for an array; anything else gives an empty
     * list.
     */
    List<QuickLinkTransform> getQuickLinkTransformList(JsonElement value, String storyType) {
        List<QuickLinkTransform> list = new ArrayList<>();

        if (value.isJsonNull() || !value.isJsonArray()) {
            return list;
        }

        int count = 0;
        JsonArray itemJsonArray = value.getAsJsonArray();
        for (JsonElement element : itemJsonArray) {
            QuickLinkTransform quickLinkTransform = getQuickLinkTransform(element, "" + count, storyType);
            if (quickLinkTransform != null) {
                count++;
                list.add(quickLinkTransform);
            }
        }
        return list;
    }

    /**
     * A quick link needs both a non-null "url", stored as a single "link" redirection, and a
     * non-null "text" for its title; lacking either, it is dropped.
     */
    private QuickLinkTransform getQuickLinkTransform(JsonElement element, String idx, String storyType) {
        if (element.isJsonNull() || !element.isJsonObject()) {
            return null;
        }
        JsonObject storyJson = element.getAsJsonObject();
        QuickLinkTransform story = new QuickLinkTransform(idx, storyType);
        if(!storyJson.get("url").isJsonNull()) {
            String url = storyJson.get("url").getAsString();
            RedirectionType redirectionType = new RedirectionType();
            redirectionType.setUrl(url);
            redirectionType.setType("link");
            ArrayList<RedirectionType> typeList = story.redirectionType == null ? new ArrayList<RedirectionType>()  : story.getRedirectionType();
            typeList.add(redirectionType);
            story.setRedirectionType(typeList);
        } else {
            return null;
        }
        if(!storyJson.get("text").isJsonNull()) {
            story.setTitle(storyJson.get("text").getAsString());
        } else {
            return null;
        }
        return story;
    }

    /**
     * Builds carousel slides with the same index counting as the story list; a non-array value
     * gives no slides.
     */
    List<CarousalTransform> getCarousalTransformList(JsonElement value, String storyType) {
        List<CarousalTransform> list = new ArrayList<>();

        if (value.isJsonNull() || !value.isJsonArray()) {
            return list;
        }

        int count = 0;
        JsonArray itemJsonArray = value.getAsJsonArray();
        for (JsonElement element : itemJsonArray) {
            CarousalTransform carousal = getCarousalTransform(element, "" + count, storyType);
            if (carousal != null) {
                count++;
                list.add(carousal);
            }
        }
        return list;
    }

    /**
     * A slide needs at least one image, otherwise it is dropped. Title and subtitle are set only
     * when their text is non-empty. A "storyType" whose type is not a supported brand story type
     * drops the slide; a supported one becomes its only redirection, with its target filled in by
     * updateRedirectionType. Without storyType the slide is kept with no redirection.
     */
    private CarousalTransform getCarousalTransform(JsonElement e, String idx, String storyType) {
        if (e.isJsonNull() || !e.isJsonObject()) {
            return null;
        }
        JsonObject storyJson = e.getAsJsonObject();
        CarousalTransform story = new CarousalTransform(idx, storyType);
        addImages(storyJson, story);
        if (story.getImages() != null && !story.getImages().isEmpty()) {
            JsonElement title = storyJson.get("title");
            if (title != null && !title.isJsonNull()) {
                ColoredText coloredText = gson.fromJson(title, ColoredText.class);
                if (coloredText != null && coloredText.getText() != null && !coloredText.getText().isEmpty()) {
                    story.setTitle(coloredText);
                }
            }
            title = storyJson.get("subtitle");
            if (title != null && !title.isJsonNull()) {
                ColoredText coloredText = gson.fromJson(title, ColoredText.class);
                if (coloredText != null && coloredText.getText() != null && !coloredText.getText().isEmpty()) {
                    story.setSubtitle(coloredText);
                }
            }
            if (storyJson.get("storyType") != null && !storyJson.get("storyType").isJsonNull()) {
                JsonObject jsonObject = storyJson.get("storyType").getAsJsonObject();
                if (jsonObject != null) {
                    String type = jsonObject.get("type").getAsString();
                    if (!BrandSupportedTypes.isSupportedBrandPrimaryStories(type)) {
                        return null;
                    }
                    RedirectionType redirectionType = new RedirectionType();
                    redirectionType.setType(type);
                    updateRedirectionType(jsonObject, redirectionType);
                    ArrayList<RedirectionType> typeList = new ArrayList<>();
                    typeList.add(redirectionType);
                    story.setRedirectionType(typeList);
                }
            }
        } else {
            return null;
        }

        return story;
    }

    /**
     * Every image is rescaled to screen width. A missing or JSON null "images" leaves the item without
     * images, so it is dropped.
     */
    private void addImages(JsonObject storyJson, CarousalTransform story) {
        // Elements are scaled independently, and one with no width stays as parsed.
        JsonElement images = storyJson.get("images");
        if (images != null && !images.isJsonNull() && images.isJsonArray()) {
            JsonArray imageJson = images.getAsJsonArray();
            List<CmsImage> imageList = new ArrayList<>();
            for (JsonElement element : imageJson) {
                imageList.add(getImageWithUpdatedHeight(gson.fromJson(element, CmsImage.class)));
            }
            story.setImages(imageList);
        }

    }

    /**
     * Builds one story card from an object, or from the first element of a non-empty array;
     * anything else gives null. The image comes from the first of "images", else "image", else the
     * first of "storyImages"; none, or an empty array, gives null. It then fills redirection,
     * title, subtitle, call to action, video and background, and derives the visibility of the
     * text block and its top spacers.
     */
    private StoryTransform getStoryTransform(JsonElement value, String idx, String storyType) {
        if (value.isJsonNull()) {
            return null;
        }
        JsonObject storyJson;
        if (value.isJsonArray() && value.getAsJsonArray().size() != 0) {
            storyJson = value.getAsJsonArray().get(0).getAsJsonObject();
        } else if (value.isJsonObject()) {
            storyJson = value.getAsJsonObject();
        } else {
            return null;
        }

        StoryTransform story = new StoryTransform(idx, storyType);


        if (storyJson.get("images") != null) {
            JsonArray images = storyJson.get("images").getAsJsonArray();
            if (images.isJsonNull() || images.size() == 0) {
                return null;
            }
            story.setImage(getImageWithUpdatedHeight(gson.fromJson(images.get(0), CmsImage.class)));
        } else if (storyJson.get("image") != null) {
            CmsImage image = gson.fromJson(storyJson.get("image"), CmsImage.class);
            story.setImage(getImageWithUpdatedHeight(image));
        } else if (storyJson.get("storyImages") != null) {

            JsonArray images = storyJson.get("storyImages").getAsJsonArray();
            if (images.isJsonNull() || images.size() == 0) {
                return null;
            }
            CmsImage image = gson.fromJson(images.get(0), CmsImage.class);
            story.setImage(getImageWithUpdatedHeight(image));
        } else {
            return null;
        }
        JsonObject jsonObject = null;
        // The redirection source is chosen in order: a "storyType" object, else a "type" object,
        // else a plain "destinationUrl" stored as a "link" redirection.
        if (storyJson.get("storyType") != null && !storyJson.get("storyType").isJsonNull()) {
            jsonObject = storyJson.get("storyType").getAsJsonObject();
        } else if (storyJson.get("type") != null && !storyJson.get("type").isJsonNull()) {
            jsonObject = storyJson.get("type").getAsJsonObject();
        } else {
            if (storyJson.get("destinationUrl") != null) {
                String url = storyJson.get("destinationUrl").getAsString();
                RedirectionType redirectionType = new RedirectionType();
                redirectionType.setUrl(url);
                redirectionType.setType("link");
                ArrayList<RedirectionType> typeList = story.redirectionType == null ? new ArrayList<RedirectionType>() : story.getRedirectionType();
                typeList.add(redirectionType);
                story.setRedirectionType(typeList);
            }
        }
        if (jsonObject != null) {
            String type = jsonObject.get("type").getAsString();
            if (type != null && !type.isEmpty()) {
                // A story whose type is not a supported brand story type is dropped entirely, not
                // just left without a link.
                if (!BrandSupportedTypes.isSupportedBrandPrimaryStories(type)) {
                    return null;
                }
                RedirectionType redirectionType = new RedirectionType();
                redirectionType.setType(type);
                updateRedirectionType(jsonObject, redirectionType);
                ArrayList<RedirectionType> typeList = new ArrayList<>();
                typeList.add(redirectionType);
                story.setRedirectionType(typeList);
                // A youtubeurl redirection, in any letter case, turns the video button on.
                if (redirectionType.getType().equalsIgnoreCase("youtubeurl")) {
                    story.setVideoButtonVisibility(View.VISIBLE);
                } else {
                    story.setVideoButtonVisibility(View.GONE);
                }
            } else {
                story.setVideoButtonVisibility(View.GONE);
            }
        } else {
            story.setVideoButtonVisibility(View.GONE);
        }

        JsonElement jsonElement = null;
        // The title is read from "title", falling back to "headline"; without usable text a hidden
        // empty black title stands in, and the call-to-action colour follows the title colour or
        // falls back to black.
        if (storyJson.get("title") != null) {
            jsonElement = storyJson.get("title");
        } else {
            jsonElement = storyJson.get("headline");
        }
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            ColoredText coloredText = gson.fromJson(jsonElement, ColoredText.class);
            if (coloredText != null && coloredText.getText() != null && !coloredText.getText().isEmpty()) {
                story.setTitle(coloredText);
                story.setTilteVisibility(View.VISIBLE);
                story.setCtaColor(story.getTitle().getColor());
            } else {
                story.setTitle(new ColoredText("", "#000000"));
                story.setTilteVisibility(View.GONE);
                story.setCtaColor("#000000");
            }
        } else {
            story.setTitle(new ColoredText("", "#000000"));
            story.setTilteVisibility(View.GONE);
            story.setCtaColor("#000000");
        }
        jsonElement = null;
        // Subtitle falls back to "subText". Its colour replaces the call-to-action colour only
        // while that is still "#000000", so a title that is itself black also hands the colour
        // over. Example: title colour "#000000" and subtitle colour "#FF0000" give a red call to
        // action.
        if (storyJson.get("subtitle") != null) {
            jsonElement = storyJson.get("subtitle");
        } else {
            jsonElement = storyJson.get("subText");
        }
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            ColoredText coloredText = gson.fromJson(jsonElement, ColoredText.class);
            if (coloredText != null && coloredText.getText() != null && !coloredText.getText().isEmpty()) {
                story.setSubtitle(coloredText);
                story.setSubTitleVisibility(View.VISIBLE);
                if(story.getCtaColor() != null && story.getCtaColor().equals("#000000")) {
                    story.setCtaColor(story.getSubtitle().getColor());
                }
            } else {
                story.setSubtitle(new ColoredText("", "#000000"));
                story.setSubTitleVisibility(View.GONE);
            }
        } else {
            story.setSubtitle(new ColoredText("", "#000000"));
            story.setSubTitleVisibility(View.GONE);
        }
        // A plain "callToAction" string takes precedence; otherwise "callToActionOne" gives the
        // text, and its nested type is appended to the story's redirections when supported. The
        // second call to action is always hidden.
        if (storyJson.get("callToAction") != null && !storyJson.get("callToAction").isJsonNull()) {
            story.setCta(storyJson.get("callToAction").getAsString());
            story.setCtaVisibility((story.getCta() == null || story.getCta().isEmpty()) ? View.GONE : View.VISIBLE);

        } else if (storyJson.get("callToActionOne") != null && !storyJson.get("callToActionOne").isJsonNull()) {
            story.setCta(storyJson.get("callToActionOne").getAsJsonObject().get("text").getAsString());
            story.setCtaVisibility((story.getCta() == null || story.getCta().isEmpty()) ? View.GONE : View.VISIBLE);
            addToRedirectionType(storyJson.get("callToActionOne").getAsJsonObject().get("type").getAsJsonObject(), story.getRedirectionType());
        } else {
            story.setCtaVisibility(View.GONE);
        }
        story.setCta2Visibility(View.GONE);

        if (storyJson != null && storyJson.get("video") != null) {
            JsonObject videoJson = storyJson.get("video").getAsJsonObject();
            // A YouTube video replaces the whole redirection list with a single youtubeurl entry,
            // so a redirection set above, including one from callToActionOne, is not kept.
            if(!videoJson.isJsonNull() && videoJson.get("type") != null && !videoJson.get("type").isJsonNull() && videoJson.get("type").getAsString().equalsIgnoreCase(YOUTUBE_TYPE)) {
                RedirectionType type = new RedirectionType();
                type.setType("youtubeurl");
                type.setUrl(videoJson.get("url").getAsString());
                ArrayList<RedirectionType> types = new ArrayList<>(1);
                types.add(type);
                story.setRedirectionType(types);
                story.setVideoButtonVisibility(View.VISIBLE);
            } else {
                story.setVideoButtonVisibility(View.GONE);
            }
        }

        if(storyJson.get("backgroundColor") != null) {
            story.setBackgroundColor(storyJson.get("backgroundColor").getAsString());
        }

        // The text block is shown when any of title, subtitle, call to action or video button is
        // visible.
        if(story.getTilteVisibility() == View.VISIBLE || story.getSubTitleVisibility() == View.VISIBLE || story.getCtaVisibility() == View.VISIBLE || story.getVideoButtonVisibility() == View.VISIBLE) {
            story.setDescriptionContainerVisibility(View.VISIBLE);
        } else {
            story.setDescriptionContainerVisibility(View.GONE);
        }

        // Only the first visible text element gets top spacing: none when the title shows, the
        // subtitle's when the subtitle leads, the call to action's when it stands alone.
        if(story.getTilteVisibility() == View.VISIBLE) {
            story.setCtaTopSpaceVisibility(View.GONE);
            story.setSubtitleTopSpaceVisibility(View.GONE);
        } else if(story.getSubTitleVisibility() == View.VISIBLE) {
            story.setSubtitleTopSpaceVisibility(View.VISIBLE);
            story.setCtaTopSpaceVisibility(View.GONE);
        } else if(story.getCtaVisibility() == View.VISIBLE) {
            story.setSubtitleTopSpaceVisibility(View.GONE);
            story.setCtaTopSpaceVisibility(View.VISIBLE);
        } else {
            story.setSubtitleTopSpaceVisibility(View.GONE);
            story.setCtaTopSpaceVisibility(View.GONE);
        }

        return story;
    }

    /**
     * Appends a redirection only for supported types; an unsupported type leaves the list
     * unchanged.
     */
    private void addToRedirectionType(JsonObject json, ArrayList<RedirectionType> list) {
        if (json != null) {
            String type = json.get("type").getAsString();
            if (BrandSupportedTypes.isSupportedBrandPrimaryStories(type)) {
                RedirectionType redirectionType = new RedirectionType();
                redirectionType.setType(type);
                updateRedirectionType(json, redirectionType);
                list.add(redirectionType);
            }
        }
    }

    /**
     * Compared with equalsIgnoreCase, so only the letters matter, not their case.
     */
    private static final String YOUTUBE_TYPE = "youtubeURL";
    /**
     * Fills the redirection's target from the first non-empty of pcmData and then the URL keys in
     * the order tested, returning as soon as one is found. An empty value is still written before
     * the search moves on, so a later value overwrites it. Example: {"pcmData": "", "externalUrl":
     * "abc"} leaves pcmData "" and url "abc". When all are empty or absent, a "video" object can
     * set the type to youtubeurl and supply the URL.
     */
    private void updateRedirectionType(JsonObject json, RedirectionType type) {
        if (json.get("pcmData") != null){
            String pcmData = json.get("pcmData").getAsString();
            type.setPcmData(pcmData);
            if (!pcmData.isEmpty()) {
                return;
            }
        }
        if (json.get("externalURL") != null){
            String url = json.get("externalURL").getAsString();
            type.setUrl(url);
            if (!url.isEmpty()) {
                return;
            }
        }
        if (json.get("externalUrl") != null){
            String url = json.get("externalUrl").getAsString();
            type.setUrl(url);
            if (!url.isEmpty()) {
                return;
            }
        }
        if (json.get("nnnowURL") != null){
            String url = json.get("nnnowURL").getAsString();
            type.setUrl(url);
            if (!url.isEmpty()) {
                return;
            }
        }
        if (json.get("nnnowUrl") != null){
            String url = json.get("nnnowUrl").getAsString();
            type.setUrl(url);
            if (!url.isEmpty()) {
                return;
            }
        }
        if (json.get("blogPageURL") != null){
            String url = json.get("blogPageURL").getAsString();
            type.setUrl(url);
            if (!url.isEmpty()) {
                return;
            }
        }
        if(json.get("video") != null) {
            JsonObject video = json.get("video").getAsJsonObject();
            if(video.get("type") != null && video.get("type").getAsString().equalsIgnoreCase("youtubeurl")) {
                type.setType("youtubeurl");
            }
            if(video.get("url") != null) {
                type.setUrl(video.get("url").getAsString());
            }
        }
    }

    /**
     * Builds a product rail from an object, or returns null when the value is not an object, has
     * "visible" set to false, or has no styles; a missing "visible" counts as shown. collId is
     * passed on as the rail's type. Title must be an object; description may be an object or a
     * plain string, and each is shown only with non-empty text.
     */
    private MasterNewArrivalTransform getMasterNewArrival(JsonElement value, boolean newArrLink, boolean onSale, String collId) {
        if (value.isJsonNull() || !value.isJsonObject()) {
            return null;
        }
        JsonObject arrivalJsonObject = value.getAsJsonObject();

        if (arrivalJsonObject.get("visible") != null && !arrivalJsonObject.get("visible").getAsBoolean()) {
            return null;
        }

        MasterNewArrivalTransform vo = new MasterNewArrivalTransform(null, collId);
        vo.setOnSale(onSale);
        vo.setNewArrival(newArrLink);
        if (!arrivalJsonObject.get("title").isJsonNull() && arrivalJsonObject.get("title").isJsonObject()) {
            vo.setTitle(getColoredTitle(arrivalJsonObject.get("title").getAsJsonObject()));
            vo.setTitleVisibility(vo.getTitle() == null? View.GONE : View.VISIBLE);
        } else {
            vo.setTitle(new ColoredText("", null));
            vo.setTitleVisibility(View.GONE);
        }
        if (arrivalJsonObject.get("description") != null && !arrivalJsonObject.get("description").isJsonNull()) {
            if (arrivalJsonObject.get("description").isJsonObject()) {
                vo.setDescription(getColoredTitle(arrivalJsonObject.get("description").getAsJsonObject()));
            } else {
                String description = arrivalJsonObject.get("description").getAsString();
                vo.setDescription(new ColoredText(description, null));
            }
            vo.setDescriptionVisibility(vo.getDescription() == null || vo.getDescription().getText().isEmpty()? View.GONE : View.VISIBLE);
        } else {
            vo.setDescriptionVisibility(View.GONE);
            vo.setDescription(new ColoredText("", null));
        }

        // The TypeToken keeps the element type so Gson builds StyleItem objects instead of generic
        // maps; each is then converted to a product view object by ProductTransformer.
        Type listType = new TypeToken<ArrayList<StyleItem>>(){}.getType();
        List<StyleItem> styles = gson.fromJson(arrivalJsonObject.get("styleList"), listType);
        if(styles == null || styles.size() == 0){
            return null;
        }
        ProductTransformer productTransformer = new ProductTransformer();
        ArrayList<ProductVOTransform> products = new ArrayList<>();
        productTransformer.transformList(styles, products);
        vo.setStyleList(products);

        return vo;
    }

    /**
     * Returns a new image sized to the full screen width with height scaled in proportion and
     * rounded up; the input is left untouched. Example: a 600 by 300 image on a 1080 px screen
     * gives 300 * 1080 / 600 = 540. A null image, or one with width 0 or less, is returned as is,
     * which also avoids dividing by zero.
     */
    private CmsImage getImageWithUpdatedHeight(CmsImage cmsImage) {
        if(cmsImage != null && cmsImage.getWidth() > 0) {
            CmsImage image = new CmsImage();
            int height = (int) Math.ceil(cmsImage.getHeight() * (((double) APPNucleus.getScreenWidth()) / (double) cmsImage.getWidth()));
            image.setPath(cmsImage.path);
            image.setHeight(height);
            image.setWidth(APPNucleus.getScreenWidth());
            return image;
        }
        return cmsImage;
    }
}
