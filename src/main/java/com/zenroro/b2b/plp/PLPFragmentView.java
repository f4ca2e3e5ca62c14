/*
 * Shows the product listing in a RecyclerView whose layout manager depends on the stored
 * "LAY_OUT_TYPE" preference: a vertical list, or a two-column grid where each item's span is its
 * layout weight from the adapter. createView inflates a separate count layout, whose
 * RelativeLayout PLPPresenter puts into a snackbar. It also broadcasts every vertical scroll delta
 * as SCROLL_EVENT through the app dispatcher. The visible-position helpers read whichever layout
 * manager is current, so callers can switch between list and grid at runtime with the two setter
 * methods.
 */
package com.zenroro.b2b.plp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.ProgressiveListView;

public class PLPFragmentView extends ProgressiveListView<RecyclerView.LayoutManager> {
    /**
     * Event type sent on every scroll. PLPPresenter listens for it only between onResume and
     * onPause.
     */
    public static final String SCROLL_EVENT = "SCROLL_EVENT";
    RelativeLayout snackLayout;
    AppCompatTextView countText;

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Tells RecyclerView that adapter changes never resize the RecyclerView itself, so it can
        // skip measuring itself again on each change.
        getContentView().setHasFixedSize(true);
        // An unset preference defaults to LIST_ITEM, so a fresh install starts as a list. Any
        // stored value other than LIST_ITEM gives the grid.
        int type = APPNucleus.getAppPreferences().getInteger("LAY_OUT_TYPE", PLPAdapter.LIST_ITEM);
        if (type == PLPAdapter.LIST_ITEM) {
            return getLinearLayoutManager();
        }
        return getGridLayoutManager();
    }

    public void setGridLayoutManager() {
        GridLayoutManager gridLayoutManager = getGridLayoutManager();
        getContentView().setLayoutManager(gridLayoutManager);
    }

    public void setLinearLayoutManager() {
        getContentView().setLayoutManager(getLinearLayoutManager());
    }

    private GridLayoutManager getGridLayoutManager() {
        // Two spans per row, so an item with weight 2 fills a whole row and an item with weight 1
        // fills half.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getView().getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Falls back to a span of 1 when the content view is gone or the position is past
                // the adapter's end. This can happen while the data is changing.
                if (getContentView() != null) {
                    PLPAdapter adapter = (PLPAdapter) getContentView().getAdapter();
                    if (position < adapter.getItemCount()) {
                        // The header item that PLPPresenter inserts at position 0 has weight 2, so
                        // it spans both columns.
                        return adapter.get(position).getLayoutWeight();
                    }
                }
                return 1;
            }
        });
        gridLayoutManager.setItemPrefetchEnabled(true);
        gridLayoutManager.setInitialPrefetchItemCount(8);
        return gridLayoutManager;
    }

    private LinearLayoutManager getLinearLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getView().getContext());
        linearLayoutManager.setItemPrefetchEnabled(true);
        linearLayoutManager.setInitialPrefetchItemCount(6);
        return linearLayoutManager;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup holder) {
        super.createView(inflater, holder);
        snackLayout = (RelativeLayout) inflater.inflate(R.layout.categories_count_layout,
                holder, false);
        this.countText = snackLayout.findViewById(R.id.listCount);
        // A single event object is reused for every scroll, and its "DATA" extra is overwritten
        // each time. Listeners must read the value during dispatch, not keep the event for later.
        final CoreEvent notifyEvent = new CoreEvent(SCROLL_EVENT, new Bundle());
        getContentView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when the list scrolls toward later items and negative when it
                // scrolls back. PLPPresenter shows the counter for positive values and hides it
                // for negative ones.
                notifyEvent.getmExtra().putInt("DATA", dy);
                APPNucleus.getmDispatcher().dispatchEvent(notifyEvent);
            }
        });

        // Keeps up to 30 off-screen item views ready to reattach without rebinding.
        getContentView().setItemViewCacheSize(30);
        getContentView().setDrawingCacheEnabled(true);
        getContentView().setDrawingCacheQuality (View.DRAWING_CACHE_QUALITY_HIGH);
    }

    public int updateCount(int total) {
        // Caps the position at the item count minus 2. For example, with 22 items and the last
        // visible position at 25, the result is 20. updateCount needs createView to have run
        // first, because countText is set there.
        int currentPosition = Math.min(getLastVisibleItem(), getContentView().getLayoutManager().getItemCount() - 2);
        this.countText.setText(currentPosition + " / " + total);
        return currentPosition;
    }

    public int getLastVisibleItem() {
        int currentPosition;
        RecyclerView.LayoutManager layoutManager = getContentView().getLayoutManager();
        // GridLayoutManager is a subclass of LinearLayoutManager, so this first branch also
        // handles grids.
        if (layoutManager instanceof LinearLayoutManager) {
            currentPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            currentPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return currentPosition;
    }

    public int getFirstVisibleItem() {
        int currentPosition;
        RecyclerView.LayoutManager layoutManager = getContentView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            currentPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else {
            currentPosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return currentPosition;
    }

    public int getFirstCompletelyVisibleItem() {
        int currentPosition;
        RecyclerView.LayoutManager layoutManager = getContentView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            currentPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        } else {
            currentPosition = ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        }
        return currentPosition;
    }

    @Override
    protected int getLayout() {
        return R.layout.plp_fragment_layout;
    }


}
