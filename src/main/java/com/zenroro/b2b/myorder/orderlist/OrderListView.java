/*
 * Shows the order list as a vertical progressive list and broadcasts a shared scroll event
 * whenever the user scrolls the list downward. createView first lets the base class build its
 * view, then attaches a scroll listener to the content view, and each downward movement dispatches
 * the same CoreEvent through the APPNucleus dispatcher. The layout manager is built on first
 * request and reused. The empty-state title, message and image supply the text and icon the base
 * class shows when there are no orders.
 */
package com.zenroro.b2b.myorder.orderlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.ProgressiveListView;

public class OrderListView extends ProgressiveListView<LinearLayoutManager> {
    static final String SCROLL_EVENT = "SCROLL_EVENT";
    @BindView(R.id.order_list_container)
    RelativeLayout container;
    private LinearLayoutManager layoutManager;
    /**
     * One event object is made once and reused for every dispatch, so listeners get the same
     * instance each time and must not expect a fresh one.
     */
    private final CoreEvent event = new CoreEvent(SCROLL_EVENT, null);

    @Override
    public void createView(LayoutInflater layoutInflater, ViewGroup container) {
        super.createView(layoutInflater, container);
        getContentView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a positive dy, which comes from the user scrolling down, fires the event;
                // upward scrolls and zero deltas are ignored.
                if (dy > 0) {
                    dispachScrollEvent();
                }
            }
        });
    }

    private void dispachScrollEvent() {
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    @Override
    protected String getEmptyMessage() {
        return "This is heartbreakingly empty. Go on, \n" + getView().getContext().getString(R.string.shop_now);
    }

    @Override
    protected String getEmptyTitle() {
        return "You Haven’t Shopped Yet";
    }

    @Override
    protected LinearLayoutManager getLayoutManager() {
        // Built lazily so repeated calls return one instance; the first call needs getView() to be
        // non-null for its context.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(getView().getContext(),
                    LinearLayoutManager.VERTICAL, false);
        }
        return layoutManager;
    }

    int getLastVisibleItemPosition() {
        return getLayoutManager().findLastVisibleItemPosition();
    }

    @Override
    protected int getEmptyImageRes() {
        return R.drawable.icon_no_result;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.order_list_fragment_layout;
    }

}
