/*
 * Connects FavouritesListFragmentView's fields to the views found under a layout root, and
 * disconnects them again on unbind.
 */
package com.zenroro.b2b.favorites;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class FavouritesListFragmentView_ViewBinding implements Unbinder {
    private FavouritesListFragmentView target;

    public FavouritesListFragmentView_ViewBinding(FavouritesListFragmentView target, View source) {
        this.target = target;

        // Required lookups fail when an id is absent, so the layout must contain both empty_view
        // and favourites_list.
        target.emptyViewContainer = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyViewContainer'");
        target.favouritesList = Utils.findRequiredViewAsType(source, R.id.favourites_list, "field 'favouritesList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FavouritesListFragmentView target = this.target;
        // unbind works once; a second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyViewContainer = null;
        target.favouritesList = null;
    }
}
