/*
 * Binds product tiles for a horizontal carousel using PLPAdapter's product view holder. createView
 * inflates the list or grid tile layout depending on isList, and forces the carousel tile width
 * from APPNucleus. TileHolder fixes the primary image to the carousel tile height. Before each
 * update, it also sets the carousel's action on the tile.
 */
package com.zenroro.b2b.pdp.recentlyviewed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.plp.PLPAdapter;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

/**
 * Product tiles of a horizontal carousel, as grid tiles or list rows; a tap reports the
 * carousel's action.
 */
public class RecentlyViewedAdapter extends AILAdapter.RecyclerAdapter<PLPAdapter.ProductGridViewHolder, ProductVOTransform> {

    protected final String picassoTag;
    /**
     * Read only in createView, so a change affects holders created afterwards, not ones already in
     * use.
     */
    private boolean isList;
    /**
     * Read on every bind, so a new action reaches recycled tiles on their next update.
     */
    private String action;

    public RecentlyViewedAdapter(Context context, String picassoTag) {
        super(context);
        this.picassoTag = picassoTag;
    }

    public void setList(boolean list) {
        isList = list;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    protected PLPAdapter.ProductGridViewHolder createView(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(isList ? R.layout.plp_list_item_layout : R.layout.plp_grid_item_layout, parent, false);
        // Overrides the inflated layout's width so every tile has the same width whichever layout
        // was chosen.
        view.getLayoutParams().width = APPNucleus.getRecentlyViewedTileWidth();
        return new TileHolder(view, picassoTag);
    }

    @Override
    protected void updateView(PLPAdapter.ProductGridViewHolder holder, ProductVOTransform item, int position) {
        holder.update(item);
    }

    /**
     * An inner class rather than a static one, so update can read the adapter's current action.
     */
    final class TileHolder extends PLPAdapter.ProductGridViewHolder {

        TileHolder(View itemView, String picassoTag) {
            super(itemView, picassoTag);
        }

        @Override
        protected void aspectRatio(AppCompatImageView primaryImage) {
            // Sets the image height to the fixed carousel tile height, keeping the width as the
            // layout gives it.
            ViewGroup.LayoutParams params = primaryImage.getLayoutParams();
            params.height = APPNucleus.getRecentlyViewedTileHeight();
            primaryImage.setLayoutParams(params);
        }

        @Override
        protected int getImageHeight() {
            return APPNucleus.getRecentlyViewedTileHeight();
        }

        @Override
        public void update(ProductVOTransform item) {
            // Set before super.update so the action is already in place when the base holder binds
            // the item.
            view.setAction(action);
            super.update(item);
        }
    }
}
