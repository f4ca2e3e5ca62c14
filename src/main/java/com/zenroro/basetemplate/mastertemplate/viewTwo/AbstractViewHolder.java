package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;

import com.zenroro.b2b.adapters.base.AILAdapter;

/**
 * Row holder of the master grid. It keeps the image tag its views load under and the item last
 * bound.
 */
public abstract class AbstractViewHolder<T> extends AILAdapter.ViewHolder {

    protected String picassoTag;
    protected T item;

    public AbstractViewHolder(View itemView, String picassoTag) {
        super(itemView);
        this.picassoTag = picassoTag;
    }

    public void update(T item) {
        this.item = item;
    }
}
