/*
 * Builds a ProductCarouselTransform of type "pcar" from a ProductCarouselItem and passes the
 * shared pcmData along. map fills in titles and story type first, then the view-all link, and only
 * then adjusts visibilities, because those rules read the values set earlier. An item passes
 * validation only when its story type has a type, and reverse mapping is not supported.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.basetemplate.mastertemplate.model.TextWithColor;
import com.zenroro.basetemplate.mastertemplate.model.TextWithUrlItem;
import com.zenroro.basetemplate.mastertemplate.votransform.ProductCarouselTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.StoryTypeData;
import com.zenroro.basetemplate.mastertemplate.votransform.ViewAllTransform;

import java.util.ArrayList;

public class ProductCarouselMapper extends AbstractBaseMasterMapper<ProductCarouselItem, ProductCarouselTransform> {
    public ProductCarouselMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    public ProductCarouselMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex, String globalPcmData) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex, globalPcmData);
    }

    @Override
    public ProductCarouselTransform map(ProductCarouselItem item) {
        // The identity argument is null here, while the item's identity and the shared pcmData go
        // in as the last two arguments.
        ProductCarouselTransform transform = new ProductCarouselTransform(null, "pcar", item.getWidth(), item.getIdentity(), globalPcmData);
        setTextAndVisibility(transform, item);
        transform.setViewAllTransform(getViewAllTransform(item.viewAll));
        // A visible view-all link with neither a title nor a subtitle forces the title row to be
        // visible.
        if (transform.getViewAllTransform().getViewAllVisibility() == View.VISIBLE && transform.getTitleVisibility() == View.GONE && transform.getSubTitleVisibility() == View.GONE) {
            transform.setTitleVisibility(View.VISIBLE);
        }
        // Top spacing shows only when the title is visible and the subtitle is hidden; for
        // example, when both title and subtitle are present there is no top spacing.
        if(transform.getTitleVisibility() == View.VISIBLE && transform.getSubTitleVisibility() == View.GONE){
            transform.setTopSpaceVisibility(View.VISIBLE);
        } else {
            transform.setTopSpaceVisibility(View.GONE);
        }
        return transform;
    }

    /**
     * Title and subtitle pass through MasterTextMapper, and each is set to GONE when its mapped
     * text is empty. The story type fields are then copied one by one into a new StoryTypeData.
     */
    private void setTextAndVisibility(ProductCarouselTransform transform, ProductCarouselItem productCarouselItem) {
        MasterTextMapper mapper = new MasterTextMapper(urlPrefix, spanFactor, nestingLevel, currentIndex);
        transform.setTitle(mapper.map(productCarouselItem.getTitle()));
        transform.setSubTitle(mapper.map(productCarouselItem.getSubtitle()));
        transform.setTitleVisibility(Utils.checkEmpty(transform.getTitle().getText()) ? View.GONE : View.VISIBLE);
        transform.setSubTitleVisibility(Utils.checkEmpty(transform.getSubTitle().getText()) ? View.GONE : View.VISIBLE);
        StoryTypeData storyTypeData = new StoryTypeData("", "");
        storyTypeData.setType(productCarouselItem.getStoryType().getType());
        storyTypeData.setPcmData(productCarouselItem.getStoryType().getPcmData());
        storyTypeData.setCollection(productCarouselItem.getStoryType().getCollection());
        storyTypeData.setNewArrivals(productCarouselItem.getStoryType().getNewArrivals());
        storyTypeData.setOnSale(productCarouselItem.getStoryType().getOnSale());
        transform.setStoryTypeData(storyTypeData);
    }


    @Override
    public Class<ProductCarouselItem> getItemClass() {
        return ProductCarouselItem.class;
    }

    @Override
    public boolean validate(ProductCarouselItem item) {
        // Items whose StoryType has no type are rejected.
        return item.getStoryType().type != null;
    }

    @Override
    public ProductCarouselItem reverseMap(ProductCarouselTransform productCarouselTransform) throws UnsupportedOperationException {
        // Always throws; a transform cannot be turned back into an item.
        throw new UnsupportedOperationException();
    }


    /**
     * The view-all entry gets a single "link" redirection to viewAll's URL. It is visible only
     * when that URL is non-empty, although its text is mapped either way.
     */
    private ViewAllTransform getViewAllTransform(TextWithUrlItem viewAll) {
        ViewAllTransform transform = new ViewAllTransform(null, "", "");
        transform.setColoredText(new MasterTextMapper(urlPrefix, spanFactor, nestingLevel, currentIndex).map(new TextWithColor(viewAll.getText(), viewAll.getColor())));
        ArrayList<RedirectionType> redirectionTypeList = new ArrayList<>();
        RedirectionType redirectionType = new RedirectionType(viewAll.getUrl());
        redirectionType.setType("link");
        redirectionTypeList.add(redirectionType);
        if (!Utils.checkEmpty(redirectionType.getUrl())) {
            transform.setViewAllVisibility(View.VISIBLE);
        } else {
            transform.setViewAllVisibility(View.GONE);
        }
        transform.setRedirectionType(redirectionTypeList);
        return transform;
    }
}
