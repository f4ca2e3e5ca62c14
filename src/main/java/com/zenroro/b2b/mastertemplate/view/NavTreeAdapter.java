/*
 * Binds left-nav entries into a RecyclerView: createView wraps each inflated tile in a
 * NavTreeItemView kept by the ViewHolder, and updateView fills that view from the entry and sets
 * its tap listener.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.mastertemplate.votransform.NavTreeItemTransform;

/**
 * The round entries of a left-nav row. A tap sends the entry as MASTER_CLICK_EVENT, which opens
 * its children or follows its link.
 */
public class NavTreeAdapter extends AILAdapter.RecyclerAdapter<NavTreeAdapter.ViewHolder, NavTreeItemTransform> {

    private int analyticsPosition;

    public NavTreeAdapter(Context context) {
        super(context);
    }

    public void setAnalyticsPosition(int analyticsPosition) {
        this.analyticsPosition = analyticsPosition;
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the holder's view itself.
        return new ViewHolder(new NavTreeItemView(getLayoutInflater().inflate(R.layout.master_nav_tree_item_tile, parent, false)));
    }

    @Override
    protected void updateView(ViewHolder holder, NavTreeItemTransform item, int position) {
        holder.navTreeItemView.updateView(item);
        // Set again on every bind because holders are reused; the new listener replaces the old
        // one, so a tap always sends the entry shown now, not one bound earlier.
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("MASTER_CLICK_EVENT", 0);
            bundle.putParcelable("ARGUMENTS", item);
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("MASTER_CLICK_EVENT", bundle));
        });
    }

    static class ViewHolder extends AILAdapter.ViewHolder {
        /**
         * Kept so updateView reaches the item view without looking it up again.
         */
        final NavTreeItemView navTreeItemView;

        ViewHolder(NavTreeItemView navTreeItemView) {
            super(navTreeItemView.getView());
            this.navTreeItemView = navTreeItemView;
        }
    }
}
