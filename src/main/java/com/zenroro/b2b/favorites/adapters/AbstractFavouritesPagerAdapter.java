/*
 * Holds the favourites loaded by the screen and hands them to each page the subclass builds. Until
 * setTransform gives a non-null transform, getCount is 0, so the pager shows nothing.
 */
package com.zenroro.b2b.favorites.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenroro.b2b.favorites.transform.FavouritesVOTransform;

/**
 * Pager of the favourites lists: no page until the first load hands over the favourites, then
 * the subclass's sections, each made by abstractGetItem.
 */
public abstract class AbstractFavouritesPagerAdapter extends FragmentPagerAdapter {

    private FavouritesVOTransform transform;

    public AbstractFavouritesPagerAdapter(FragmentManager fm) {
        // Only the page on screen is moved to the resumed state; the others stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    abstract CharSequence getPageTitleText(int position);

    abstract Fragment abstractGetItem(int position, FavouritesVOTransform favouritesVOTransform);

    abstract int sectionCount();

    public void setTransform(FavouritesVOTransform transform) {
        this.transform = transform;
        // Makes the pager ask getCount again, so the first transform turns 0 pages into
        // sectionCount pages.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return abstractGetItem(position, transform);
    }

    @Override
    public int getCount() {
        return transform == null ? 0 : sectionCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPageTitleText(position);
    }
}
