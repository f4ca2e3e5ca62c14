package com.zenroro.b2b.favorites;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list layout that skips a layout pass hitting an index the changed list no longer
 * has, instead of crashing; the next pass lays the list out again.
 */
public class LinearLayoutManagerFixIndexOutOfBound extends LinearLayoutManager {

    public LinearLayoutManagerFixIndexOutOfBound(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException ignored) {
        }
    }
}
