/*
 * Gives the favourites pager a single page titled "PRODUCTS". For each page the parent adapter
 * asks for, abstractGetItem wraps the given favourites data in a type-0 argument with product
 * empty-state text. It attaches that argument under "ARGUMENTS" to a new FavouritesListFragment,
 * which reads it when it binds.
 */
package com.zenroro.b2b.favorites.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenroro.b2b.favorites.FavouritesFragmentArgument;
import com.zenroro.b2b.favorites.FavouritesListFragment;
import com.zenroro.b2b.favorites.transform.FavouritesVOTransform;

public class FavouritesPagerAdapter extends AbstractFavouritesPagerAdapter {

    @Override
    CharSequence getPageTitleText(int position) {
        // names needs at least sectionCount() entries, since each page position indexes it.
        return names[position];
    }

    @Override
    Fragment abstractGetItem(int position, FavouritesVOTransform favouritesVOTransform) {
        Bundle bundle = new Bundle();
        // Type 0 makes the fragment use ProductAdapter, whatever the page position.
        FavouritesFragmentArgument argument = new FavouritesFragmentArgument(0
                , favouritesVOTransform
                , "Got your eye on something ?"
                , "Add it to favourites till you decide\nyou've just got to have it");
        bundle.putParcelable("ARGUMENTS", argument);
        Fragment fragment = new FavouritesListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final String[] names = { "PRODUCTS" };


    public FavouritesPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    int sectionCount() {
        return 1;
    }

}
