/*
 * Builds one page per carousel item for a ViewPager: each page inflates a tile, loads the item's
 * first image into it and, on tap, posts that item through the app dispatcher.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.ViewPagerAdapterBase;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.mastertemplate.votransform.CarousalTransform;
import com.zenroro.b2b.plp.AbstractProductView;
import com.zenroro.b2b.utils.ImageRepository;

/**
 * Pages of a banner carousel: the first image of each item, which sends the item as
 * MASTER_CLICK_EVENT when tapped.
 */
public class CarousalAdapter extends ViewPagerAdapterBase<CarousalTransform> {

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
        CarousalTransform item = getItem(position);
        // Inflated against the container only for its layout params, not attached, because the
        // page is added by hand below and adding a view that already has a parent would throw.
        View page = inflater.inflate(R.layout.carousal_page_tile, container, false);
        ImageView imageView = page.findViewById(R.id.image_view);
        // Each item needs at least one image; the position picks the colour handed to the loader
        // along with the tag.
        ImageRepository.loadImageNoFit(container.getContext(), item.getImages().get(0).getPath(), AbstractProductView.getColor(position), imageView, picassoTag);
        // The lambda keeps this page's item, so each page sends its own item in the Bundle.
        page.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("MASTER_CLICK_EVENT", 0);
            bundle.putParcelable("ARGUMENTS", item);
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("MASTER_CLICK_EVENT", bundle));
        });
        container.addView(page);
        return page;
    }
}
