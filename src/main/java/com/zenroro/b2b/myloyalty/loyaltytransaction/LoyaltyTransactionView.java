/*
 * List view for transactions, built on ProgressiveListView with a LinearLayoutManager. Every
 * RecyclerView scroll is rebroadcast as SCROLL_EVENT on the app dispatcher, where the presenter
 * uses it for paging; the presenter asks updateCount how far the user has scrolled. The close
 * button dispatches POP_EVENT rather than acting on the fragment directly.
 */
package com.zenroro.b2b.myloyalty.loyaltytransaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.ProgressiveListView;

public class LoyaltyTransactionView extends ProgressiveListView<LinearLayoutManager> {
    @Override
    protected int getLayout() {
        return R.layout.loyalty_transaction_layout;
    }

    /**
     * LoyaltyTransactionView_ViewBinding attaches this to the close button's click listener.
     */
    @OnClick(R.id.close_button) void onClick(){
        APPNucleus.getmDispatcher().dispatchEvent(
                new CoreEvent("POP_EVENT", null));
    }

    @Override
    protected LinearLayoutManager getLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getView().getContext());
        linearLayoutManager.setItemPrefetchEnabled(true);
        // Prefetch is on, and six rows is the initial prefetch count used when this list sits
        // inside another scrolling view.
        linearLayoutManager.setInitialPrefetchItemCount(6);
        return linearLayoutManager;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);

        // One event and its Bundle are created once and reused. Each scroll overwrites DATA and
        // dispatches the same object, so a listener must read the value during dispatch, not keep
        // the event.
        final CoreEvent e = new CoreEvent("SCROLL_EVENT", new Bundle());
        getContentView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rview, int dx, int dy) {
                super.onScrolled(rview, dx, dy);
                e.getmExtra().putInt("DATA", dy);
                APPNucleus.getmDispatcher().dispatchEvent(e);
            }
        });
        // Keeps up to 30 off-screen rows cached so they can return without being rebound.
        getContentView().setItemViewCacheSize(30);
        getContentView().setDrawingCacheEnabled(true);
        getContentView().setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    public int updateCount(int totalItems) {
        int localListLastItemPosition = getLastVisibleItem();
        int sizeOfLocalList = getContentView().getLayoutManager().getItemCount() - 2; //2 one for progress view in adaptor for pagination and 1 extra is for 0 index
        // Example: with 25 rows the cap is 23, so a last visible position of 24 reports 23. When
        // no row is visible, findLastVisibleItemPosition gives -1, and min passes that through.
        return Math.min(localListLastItemPosition, sizeOfLocalList);
    }


    public int getLastVisibleItem() {
        return ((LinearLayoutManager)getContentView().getLayoutManager()).findLastVisibleItemPosition();
    }

}
