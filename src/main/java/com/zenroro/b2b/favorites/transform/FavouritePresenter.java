/*
 * Favourites presenter that hides the tab layout.
 */
package com.zenroro.b2b.favorites.transform;

import android.view.View;

public class FavouritePresenter extends AbstractFavouritePresenter {
    @Override
    protected int tabLayoutVisibility() {
        return View.GONE;
    }
}
