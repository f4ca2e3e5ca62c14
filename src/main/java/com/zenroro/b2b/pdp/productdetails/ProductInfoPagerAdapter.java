/*
 * Backs a ViewPager with one ProductInfoItemView per information card. Each page creates the item
 * view, fills it with its card and the Picasso tag, and adds the item view's root to the pager.
 * The item view, not its root, is the page key, so isViewFromObject and destroyItem unwrap it.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per product information card.
 */
public class ProductInfoPagerAdapter extends PagerAdapter {

    private final LayoutInflater inflater;
    private final String picassoTag;
    private List<ProductInfoVOTransform> items = new ArrayList<>();

    public ProductInfoPagerAdapter(LayoutInflater inflater, String picassoTag) {
        this.inflater = inflater;
        this.picassoTag = picassoTag;
    }

    public void setItems(List<ProductInfoVOTransform> items) {
        // The list is stored as given, not copied. getCount reads its size, so it must not be
        // null.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * position must lie in 0..getCount()-1.
     */
    public ProductInfoVOTransform getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ProductInfoItemView itemView = new ProductInfoItemView();
        itemView.createView(inflater, container);
        itemView.update(items.get(position), picassoTag);
        container.addView(itemView.getView());
        // Returning the item view lets destroyItem call onDestroyView on it later.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ProductInfoItemView itemView = (ProductInfoItemView) object;
        container.removeView(itemView.getView());
        // Runs after the root has left the container, so the item view is cleaned up only once it
        // is off screen.
        itemView.onDestroyView();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((ProductInfoItemView) object).getView();
    }
}
