/*
 * Holds the favourites list screen's views: the RecyclerView for items and an EmptyView that wraps
 * the bound empty-state container.
 */
package com.zenroro.b2b.favorites;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.EmptyView;
import com.zenroro.b2b.views.BaseView;

public class FavouritesListFragmentView extends BaseView {

    @BindView(R.id.empty_view)
    View emptyViewContainer;

    @BindView(R.id.favourites_list)
    RecyclerView favouritesList;
    
    EmptyView emptyView;

    @Override
    protected int getLayout() {
        return R.layout.favourite_list_layout;
    }

    @Override
    protected void init() {
        super.init();
        // Relies on emptyViewContainer already being bound when init runs; the fragment uses
        // emptyView only after this point.
        emptyView = new EmptyView(emptyViewContainer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        emptyView.onDestroyView();
        // Torn down and then dropped, so the view keeps no wrapper after destruction.
        emptyView = null;
    }
}
