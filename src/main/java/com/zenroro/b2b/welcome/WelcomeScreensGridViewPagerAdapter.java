/*
 * Inflates welcome_screen_page for each position, shows the drawable id held at that position, and
 * adds the page to the pager's container. The returned view is the object the pager keeps for that
 * position.
 */
package com.zenroro.b2b.welcome;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.ViewPagerAdapterBase;

/**
 * Walkthrough pages: one full-page image for each drawable id in the items.
 */
public class WelcomeScreensGridViewPagerAdapter extends ViewPagerAdapterBase<Integer> {

    private final LayoutInflater inflater;

    public WelcomeScreensGridViewPagerAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The layout's root must be an ImageView, or this cast fails.
        ImageView page = (ImageView) inflater.inflate(R.layout.welcome_screen_page, container, false);
        page.setImageResource(getItem(position));
        container.addView(page);
        return page;
    }
}
