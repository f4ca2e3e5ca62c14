/*
 * Supplies the pages of a story carousel. CarousalViewHolder fills it with setItems and hands it
 * to CarousalView, and each page is a freshly inflated story tile bound through BlogStoryView.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.ViewPagerAdapterBase;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.viewTwo.BlogStoryView;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;

/**
 * Pages of a story carousel, each a story tile; a tap on a page or its CTAs sends
 * MASTER_CLICK_EVENT like a story on the page.
 */
public class CarousalAdapter extends ViewPagerAdapterBase<BlogStoryTransform> {

    private final LayoutInflater inflater;
    private final String picassoTag;
    private int analyticsPosition;

    public CarousalAdapter(LayoutInflater inflater, String picassoTag) {
        this.inflater = inflater;
        this.picassoTag = picassoTag;
    }

    public void setAnalyticsPosition(int analyticsPosition) {
        this.analyticsPosition = analyticsPosition;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BlogStoryTransform item = getItem(position);
        View page = inflater.inflate(R.layout.bt_master_story_tile, container, false);
        BlogStoryView storyView = new BlogStoryView(page);
        storyView.updateView(item, picassoTag);
        // The listeners capture this page's own item, so each CTA sends its story with index 1 or
        // 2, the same indexes story rows in MasterAdapter use.
        storyView.getCta().setOnClickListener(v -> Utils.dispatchClickEvent(1, item));
        storyView.getCta2().setOnClickListener(v -> Utils.dispatchClickEvent(2, item));
        // The page is added to the container and also returned as the key object for this
        // position.
        container.addView(page);
        return page;
    }
}
