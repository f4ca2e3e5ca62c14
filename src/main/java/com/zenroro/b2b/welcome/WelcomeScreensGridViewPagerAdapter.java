package com.zenroro.b2b.welcome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zenroro.b2b.R;

import java.util.ArrayList;

/**
 * Walkthrough pages: one full-page image for each drawable id in the items.
 */
public class WelcomeScreensGridViewPagerAdapter extends PagerAdapter {

    private final LayoutInflater inflater;
    private ArrayList<Integer> items = new ArrayList<>();

    public WelcomeScreensGridViewPagerAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void setItems(ArrayList<Integer> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = (ImageView) inflater.inflate(R.layout.welcome_screen_page, container, false);
        page.setImageResource(items.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
