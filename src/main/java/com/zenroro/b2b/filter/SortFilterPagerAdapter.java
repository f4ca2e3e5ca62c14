package com.zenroro.b2b.filter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenroro.b2b.fragments.SortFragment;

/**
 * The filter page and the sort page. Each page is made once, so every getItem returns the same
 * fragment.
 */
public class SortFilterPagerAdapter extends FragmentPagerAdapter {

    private final FilterFragment filterFragment = new FilterFragment();
    private final SortFragment sortFragment = new SortFragment();

    public SortFilterPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? filterFragment : sortFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Filter" : "Sort";
    }
}
