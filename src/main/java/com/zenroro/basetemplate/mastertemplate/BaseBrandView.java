/*
 * Lays out a brand page as a 12-column grid inside a progressive list, with a floating menu button
 * and a toolbar. createView wires these up once the views are bound. The presenter reads
 * toolBarView to set the page title, and onDestroyView releases both helpers.
 */
package com.zenroro.basetemplate.mastertemplate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.common.DelightMenuView;
import com.zenroro.b2b.core.views.ProgressiveListView;
import com.zenroro.b2b.core.views.ToolbarStandAlone;
import com.zenroro.basetemplate.mastertemplate.view.SectionView;

public class BaseBrandView extends ProgressiveListView<GridLayoutManager> {


    @BindView(R.id.main_fab)
    View mainFab;
    public DelightMenuView delightMenuView;
    /**
     * Package-private so the presenter can set the title on it after loading.
     */
    ToolbarStandAlone toolBarView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        // Uses mainFab, so binding must already have happened inside super.createView.
        delightMenuView = new DelightMenuView(mainFab);
        delightMenuView.setUpFab();
        toolBarView = new ToolbarStandAlone(toolbar);
        getContentView().addItemDecoration(SectionView.getItemDecorator());
        getContentView().addOnScrollListener(new RecyclerScrollListener());
    }


    @Override
    protected int getLayout() {
        return R.layout.brand_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        delightMenuView.onDestroyView();
        toolBarView.onDestroyView();
        delightMenuView = null;
        toolBarView = null;
    }

    @Override
    public boolean onBackPressed() {
        // The menu gets the first claim on a back press; the default handling runs only when the
        // menu does not consume it.
        if (!delightMenuView.onBackPressed())
            return super.onBackPressed();
        return true;
    }

    @Override
    protected GridLayoutManager getLayoutManager() {
        final GridLayoutManager lm = new GridLayoutManager(getView().getContext(), 12);
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Each item's width is a span count out of 12, so 6 fills half a row and 4 fills a
                // third. With no content view, every position takes the full row.
                if(getContentView() != null)
                    return ((MasterAdapter)getContentView().getAdapter()).get(position).getWidthAsInt();
                else
                    return 12;
            }
        });
        lm.setItemPrefetchEnabled(true);
        lm.setInitialPrefetchItemCount(8);
        return lm;
    }

    @Override
    protected int getEmptyImageRes() {
        // An empty page shows no image, no title and no message.
        return 0;
    }

    @Override
    protected String getEmptyTitle() {
        return "";
    }

    @Override
    protected String getEmptyMessage() {
        return "";
    }
}
