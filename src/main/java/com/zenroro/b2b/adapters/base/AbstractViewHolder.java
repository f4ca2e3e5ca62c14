package com.zenroro.b2b.adapters.base;

import android.view.View;

/**
 * A holder that fills its row from one item.
 */
public abstract class AbstractViewHolder<T> extends AILAdapter.ViewHolder {

    public AbstractViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void update(T item);
}
