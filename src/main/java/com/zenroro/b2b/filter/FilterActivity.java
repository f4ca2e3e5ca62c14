/*
 * Runs a two-page screen where the user edits listing filters on page 0 and sort order on page 1,
 * then returns the combined request to the caller. Both pages come from SortFilterPagerAdapter,
 * and this activity reaches into its FilterFragment and SortFragment to read or reset their state.
 * The Apply and Clear buttons have their enabled state mirrored in isApplyEnabled and
 * isClearEnabled, and click handling checks these flags. Apply sends back the filter fragment's
 * StylesListRequest, with the chosen sort, under the same extra key the caller supplied it in.
 */
package com.zenroro.b2b.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.activity.MVActivity;
import com.zenroro.b2b.fragments.SortFragment;
import com.zenroro.b2b.model.listing.styles.Filter;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.listing.styles.FilterSubCategoryBase;
import com.zenroro.b2b.model.listing.styles.PromotionFilterSubCategory;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.utils.AnalyticsUtils;

public class FilterActivity extends MVActivity<FilterView> {

    /**
     * Position 0 must be a FilterFragment and position 1 a SortFragment, since the casts below
     * depend on that order.
     */
    public SortFilterPagerAdapter mPagerAdapter;
    /**
     * Mirrors whether the progress bar is visible. Only showProgress writes it.
     */
    public boolean progressStatus = false;
    boolean isApplyEnabled = false;
    boolean isClearEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Without both filter extras there is nothing to show, so close right away
        if (getIntent().getExtras() == null || getIntent().getExtras().getParcelable("STYLE_FILTER_LIST_EXTRA") == null
                || getIntent().getExtras().getParcelable("STYLE_FILTER_EXTRA") == null) {

            setResult(Activity.RESULT_CANCELED);
            finish();
        }

        // Built before super.onCreate, so mPagerAdapter is already set by the time the base class
        // runs its own view setup.
        mPagerAdapter = new SortFilterPagerAdapter(getSupportFragmentManager());
        super.onCreate(savedInstanceState);
    }

    private void setUpTabLayoutViews() {

        // Tabs exist only after the pager has an adapter. The null check below skips the custom
        // views when none were created.
        getview().mTabLayout.setupWithViewPager(getview().mViewPager, true);

        if (getview().mTabLayout.getTabAt(0) != null) {
            // Both tabs use the same layout. Only the selector icon and the title from the adapter
            // differ.
            View filterTabView = getLayoutInflater().inflate(R.layout.filter_tab_custom_layout, getview().mTabLayout, false);
            ImageView img = filterTabView.findViewById(R.id.icon);
            img.setImageResource(R.drawable.filter_tab_selector);
            TextView title = filterTabView.findViewById(R.id.text);
            title.setText(mPagerAdapter.getPageTitle(0));

            View sortTabView = getLayoutInflater().inflate(R.layout.filter_tab_custom_layout, getview().mTabLayout, false);
            ImageView imgIcon = sortTabView.findViewById(R.id.icon);
            imgIcon.setImageResource(R.drawable.sort_tab_selector);
            TextView tabTitle = sortTabView.findViewById(R.id.text);
            tabTitle.setText(mPagerAdapter.getPageTitle(1));


            getview().mTabLayout.getTabAt(0).setCustomView(filterTabView);
            getview().mTabLayout.getTabAt(1).setCustomView(sortTabView);
            getview().mTabLayout.invalidate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tabs are rebuilt on every resume, and the stored apply flag is pushed back onto the
        // button so the view matches the field.
        setUpTabLayoutViews();
        enableApplyButton(isApplyEnabled);
    }


    @Override
    protected void onBindView() {

        getview().mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

                // Any position other than 1 counts as the filter page.
                if (position != 1) {
                    // Filter page
                    NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_LISTING_FILTER, null);
                } else {
                    // Sort page
                    NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_LISTING_SORT, null);
                }
            }
        });

        getview().mViewPager.setAdapter(mPagerAdapter);
        boolean isFilter = getIntent().getBooleanExtra("IS_FILTER", true);
        // ViewPager fires onPageSelected only when the current item changes. Selecting page 0 on a
        // fresh pager fires nothing, so the filter screen view is logged by hand below. Selecting
        // page 1 does fire it.
        setFilterPageSelected(isFilter);
        if (isFilter) {
            NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_LISTING_FILTER, null);
        }

        getview().applyFilters.setOnClickListener(clickListener);
        getview().clearFilters.setOnClickListener(clickListener);
        getview().closeButton.setOnClickListener(clickListener);
    }

    private void setFilterPageSelected(boolean isFilter) {
        if (isFilter) {
            getview().mViewPager.setCurrentItem(0);
        } else {
            getview().mViewPager.setCurrentItem(1);
        }

    }

    public void showProgress(boolean visibility) {
        progressStatus = visibility;
        if (visibility) {
            getview().filterProgress.setVisibility(View.VISIBLE);
        } else {
            getview().filterProgress.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener clickListener = v -> {

        switch (v.getId()) {
            case R.id.menu_close_button:
                onBackPressed();
                break;
            // The analytics event is logged even when Apply is disabled. Only applying is gated on
            // the flag.
            case R.id.apply_filter:
                AnalyticsUtils.logGAEvent("filter", "apply", null, null);
                if (isApplyEnabled) {
                    applyFilters();
                }
                break;
            case R.id.clear_filter:
                AnalyticsUtils.logGAEvent("filter", "clr_all", null, null);
                clearAllFilters();
                break;
        }
    };

    private void clearAllFilters() {
        // Calls are ignored until some other code enables Clear through enableClearButton.
        if (!isClearEnabled) {
            return;
        }
        showProgress(true);
        // The check uses the Filter the screen was opened with, not the current edits. If the
        // listing arrived already filtered, clearing is a change worth applying.
        if (isAnyFilterApplied()) {
            enableApplyButton(true);
        } else {
            enableApplyButton(false);
        }
        ((FilterFragment) mPagerAdapter.getItem(0)).clearFilters();
        ((SortFragment) mPagerAdapter.getItem(1)).clearSort();
        enableClearButton(false);
        // Recomputes from the fragments after they are reset, and overwrites the choice made
        // above.
        enableApplyButton();
    }


    private void applyFilters() {
        Intent intent = new Intent();
        // The fragment's own request object is updated with the sort and returned, not a copy
        // built here.
        StylesListRequest stylesListRequest = ((FilterFragment) mPagerAdapter
                .getItem(0))
                .stylesListRequest;
        stylesListRequest.setSortBy(((SortFragment) mPagerAdapter
                .getItem(1))
                .getSelectedItem());
        intent.putExtra("STYLE_FILTER_LIST_EXTRA", stylesListRequest);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void enableApplyButton(boolean isEnable) {
        getview().applyFilters.setEnabled(isEnable);
        isApplyEnabled = isEnable;
    }

    /**
     * Apply is enabled only when the sort list or the styles request differs from its initial
     * snapshot. For example, if the sort is unchanged and the request differs, isFilterEmpty is
     * false and Apply is enabled.
     */
    public void enableApplyButton() {

        boolean isEnable;
        // A null sort list counts as unchanged.
        boolean isSortEmpty = true;
        boolean isFilterEmpty;

        if (((SortFragment) mPagerAdapter
                .getItem(1)).sortItemList != null) {

            isSortEmpty = ((SortFragment) mPagerAdapter
                    .getItem(1)).sortItemList.equals(((SortFragment) mPagerAdapter
                    .getItem(1)).initialSortItemList);
        }

        // If the request is null, only the sort comparison decides the result.
        isFilterEmpty = isSortEmpty;
        if (((FilterFragment) mPagerAdapter
                .getItem(0)).stylesListRequest != null) {

            isFilterEmpty = isSortEmpty && ((FilterFragment) mPagerAdapter
                    .getItem(0)).stylesListRequest
                    .equals(((FilterFragment) mPagerAdapter
                            .getItem(0)).initialStylesRequest);
        }

        isEnable = !isFilterEmpty;
        getview().applyFilters.setEnabled(isEnable);
        isApplyEnabled = isEnable;
    }

    public void enableClearButton(boolean isEnable) {
        getview().clearFilters.setEnabled(isEnable);
        isClearEnabled = isEnable;
    }


    private boolean isAnyFilterApplied() {
        // Reads the Filter extra from the launching intent, so it reflects the state on entry, not
        // the current selections.
        Filter filterby = getIntent().getParcelableExtra("STYLE_FILTER_EXTRA");
        boolean anyFilterApplied = false;
        if (filterby != null) {
            for (FilterCategory filerCategory : filterby.getFilterBy()) {
                if (anyFilterApplied || isAnySubCategorySelected(filerCategory))
                    anyFilterApplied = true;
            }
            if (anyFilterApplied || isAnySubCategorySelected(filterby.getArticleType()))
                anyFilterApplied = true;
        }
        // New arrivals and on-sale are two flags outside the category lists, so they are checked
        // apart from them.
        anyFilterApplied = (anyFilterApplied || filterby.getNewArrivals().isSelected()) ||
                filterby.getOnSale().isSelected();

        return anyFilterApplied;
    }

    /**
     * Returns false for a null category. It is true once any FilterItem is selected, including
     * items nested one or more levels down inside PromotionFilterSubCategory groups, which recurse
     * into this same method. Other subtypes are ignored.
     */
    private boolean isAnySubCategorySelected(FilterCategory filterCategory) {
        boolean anyFilterApplied = false;
        if (filterCategory != null) {
            for (FilterSubCategoryBase filterSubCategory : filterCategory.getList()) {
                if (filterSubCategory instanceof FilterItem) {
                    if (anyFilterApplied || ((FilterItem) filterSubCategory).isSelected())
                        anyFilterApplied = true;

                } else if (filterSubCategory instanceof PromotionFilterSubCategory) {
                    for (FilterCategory promoFilterCategory : ((PromotionFilterSubCategory) filterSubCategory).getFilters()) {

                        if (anyFilterApplied || isAnySubCategorySelected(promoFilterCategory))
                            anyFilterApplied = true;
                    }
                }
            }
        }
        return anyFilterApplied;
    }


    @Override
    public Class<FilterView> getViewClass() {
        return FilterView.class;
    }
}
