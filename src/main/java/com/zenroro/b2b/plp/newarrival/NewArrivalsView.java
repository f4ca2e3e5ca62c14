/*
 * Lays out the no-results rows as a vertical list in plp_fragment_layout, using the progress
 * handling of ProgressiveListView.
 */
package com.zenroro.b2b.plp.newarrival;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.ProgressiveListView;

/**
 * The no-results page: its rows in a list.
 */
public class NewArrivalsView extends ProgressiveListView<LinearLayoutManager> {

    @Override
    protected LinearLayoutManager getLayoutManager() {
        // Built from the bound view's context, so it is asked for only once that view exists.
        return new LinearLayoutManager(getView().getContext());
    }

    @Override
    protected int getLayout() {
        return R.layout.plp_fragment_layout;
    }
}
