/*
 * Holds the Butter Knife view bindings for the filter screen: tabs, pager, close, apply and clear
 * buttons, and a progress overlay; getLayout supplies the activity_filter layout to BaseView.
 */
package com.zenroro.b2b.filter;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;

public class FilterView extends BaseView {

    @BindView(R.id.filter_tab_layout)
    TabLayout mTabLayout;
    /**
     * Public, unlike the other bindings, so code outside the package can reach the pager.
     */
    @BindView(R.id.pager)
    public ViewPager mViewPager;
    @BindView(R.id.menu_close_button)
    ImageView closeButton;
    @BindView(R.id.apply_filter)
    Button applyFilters;
    @BindView(R.id.clear_filter)
    Button clearFilters;
    @BindView(R.id.filter_progress)
    FrameLayout filterProgress;

    @Override
    protected int getLayout() {
        return R.layout.activity_filter;
    }
}
