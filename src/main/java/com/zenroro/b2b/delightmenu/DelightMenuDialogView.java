/*
 * Hosts the menu's vertical list, a close button and a divider strip inside a ProgressView.
 * createView builds the DelightMenuAdapter after the superclass call has filled recyclerView.
 * updateView hands the adapter a new list, dispatches VIEW_READY and colors the divider from one
 * item. The close button's binding calls onCloseClick, which dispatches CLOSE_EVENT and logs an
 * analytics event. onDestroyView drops the adapter, so updateView must be called only between
 * createView and onDestroyView.
 */
package com.zenroro.b2b.delightmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.utils.AnalyticsUtils;

import java.util.List;

public class DelightMenuDialogView extends ProgressView<View> {

    /**
     * Dispatched on every updateView call, including one with an empty list.
     */
    static final String VIEW_READY = "VIEW_READY";
    @BindView(R.id.list_view)
    RecyclerView recyclerView;
    @BindView(R.id.close_button)
    AppCompatImageView closeButton;
    @BindView(R.id.divider)
    View divider;

    DelightMenuAdapter adapter;
    RecyclerView.ItemAnimator animator;

    @OnClick(R.id.close_button)
    void onCloseClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
        AnalyticsUtils.logGAEvent("delight", "cross", null, null);
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        adapter = new DelightMenuAdapter(getContentView().getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContentView().getContext(),
                RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View getContentView() {
        // Returns the bound list, so this is null until binding has run; createView calls it only
        // after super.createView.
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        animator = null;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false reports the back press as not handled by this view.
        return false;
    }

    protected void updateView(List<IDelightVOTransform> data) {
        adapter.setDataprovider(data);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(VIEW_READY, null));
        // For an empty list the divider keeps its color. With more than two items the last one is
        // used, otherwise the first: 5 items give index 4, and 2 items give index 0. The chosen
        // item is cast to DelightPlainDividerVoTransform, so that index must hold a plain divider.
        if (data.size() > 0) {
            DelightPlainDividerVoTransform delightPlainDividerVoTransform;
            if (data.size() > 2) {
                delightPlainDividerVoTransform = (DelightPlainDividerVoTransform) data.get(data.size() - 1);
            } else {
                delightPlainDividerVoTransform = (DelightPlainDividerVoTransform) data.get(0);
            }
            divider.setBackgroundColor(delightPlainDividerVoTransform.getPrimaryColor());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.delight_dialog_layout;
    }
}
