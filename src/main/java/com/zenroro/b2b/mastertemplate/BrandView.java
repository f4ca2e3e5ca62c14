/*
 * List view for the master screen, built on ProgressiveListView with a vertical
 * LinearLayoutManager and the brand_layout layout. After the base createView it wraps the bound
 * toolbar and main FAB in ToolbarStandAlone and DelightMenuView, which BrandActivity drives
 * through the toolBarView and delightMenuView fields. onDestroyView releases both wrappers and
 * sets them to null, so they must not be used after that point. The empty state uses image
 * resource 0 and empty strings.
 */
package com.zenroro.b2b.mastertemplate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.common.DelightMenuView;
import com.zenroro.b2b.core.views.LinearLayoutManager;
import com.zenroro.b2b.core.views.ProgressiveListView;
import com.zenroro.b2b.core.views.ToolbarStandAlone;

public class BrandView extends ProgressiveListView<LinearLayoutManager> {
    ToolbarStandAlone toolBarView;
    public DelightMenuView delightMenuView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.main_fab)
    View mainFab;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        super.createView(inflater, parent);
        delightMenuView = new DelightMenuView(mainFab);
        delightMenuView.setUpFab();
        toolBarView = new ToolbarStandAlone(toolbar);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        delightMenuView.onDestroyView();
        delightMenuView = null;
        toolBarView.onDestroyView();
        toolBarView = null;
    }

    @Override
    public boolean onBackPressed() {
        // A back press goes to the delight menu first and ends there when the menu reports that it
        // handled it; otherwise the base view decides.
        if(delightMenuView.onBackPressed()) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    protected LinearLayoutManager getLayoutManager() {
        // orientation 1: vertical
        return new LinearLayoutManager(getView().getContext(), 1, false);
    }

    @Override
    protected int getEmptyImageRes() {
        return 0;
    }

    @Override
    protected String getEmptyMessage() {
        return "";
    }

    @Override
    protected String getEmptyTitle() {
        return "";
    }

    @Override
    protected int getLayout() {
        return R.layout.brand_layout;
    }
}
