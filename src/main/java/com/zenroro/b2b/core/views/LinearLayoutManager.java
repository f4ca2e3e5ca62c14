package com.zenroro.b2b.core.views;

import android.content.Context;

/**
 * The app's linear layout manager for lists.
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
