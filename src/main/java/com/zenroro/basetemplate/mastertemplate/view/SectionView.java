/*
 * Lays out a section's items in a 12-column grid, where each item's width sets how many columns it
 * spans and its rectangle sets its spacing. The constructor attaches a MasterAdapter and the
 * spacing decoration once. Each updateView sets the background, installs a new grid manager and
 * passes the item list to the adapter. Both the span lookup and the decoration read items back
 * from the attached MasterAdapter by position.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.graphics.Rect;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.utils.AppLogger;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.basetemplate.mastertemplate.MasterAdapter;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.SectionTransform;

public class SectionView extends BaseView {

    @BindView(R.id.list_view)
    RecyclerView recyclerView;

    @BindView(R.id.parentLayout)
    ConstraintLayout parentLayout;

    /**
     * Created in the constructor, so every updateView reuses the same adapter.
     */
    final MasterAdapter masterAdapter;

    public SectionView(View view, final String storyName) {
        super(view);
        recyclerView.setNestedScrollingEnabled(false);
        masterAdapter = new MasterAdapter(view.getContext(), storyName);

        recyclerView.setAdapter(masterAdapter);
        // Added only once here; adding it on every update would stack the offsets.
        recyclerView.addItemDecoration(getItemDecorator());

    }

    public void updateView(SectionTransform obj) {

        parentLayout.setBackgroundColor(Utils.parseBackgroundColor(obj.getBackgroundColor()));
        // A new GridLayoutManager replaces the previous one on every update.
        recyclerView.setLayoutManager(getLayoutManager());
        masterAdapter.setDataprovider(obj.masterVOTransform.getList());

    }

    protected GridLayoutManager getLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getView().getContext(), 12);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (recyclerView != null) {

                    MasterAdapter itemAdapter = ((MasterAdapter) recyclerView.getAdapter());
                    BaseMasterItemTransform item = itemAdapter.get(position);
                    // Width 6 takes half a row and width 4 a third; a width above 12 makes
                    // GridLayoutManager throw.
                    return item.getWidthAsInt();
                } else {
                    // Falls back to a full row if the list view is not bound.
                    return 12;
                }
            }
        });
        gridLayoutManager.setItemPrefetchEnabled(true);
        // Up to 8 items can be prefetched when this grid is nested in another scrolling list.
        gridLayoutManager.setInitialPrefetchItemCount(8);
        return gridLayoutManager;
    }

    public static RecyclerView.ItemDecoration getItemDecorator() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Views being removed can report NO_POSITION; they get no item offsets.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                MasterAdapter adapter = ((MasterAdapter) parent.getAdapter());
                BaseMasterItemTransform item = adapter.get(position);
                // Items without a rectangle keep the offsets RecyclerView passed in.
                if (item.getRect() != null) {
                    outRect.left = item.getRect().left;
                    outRect.right = item.getRect().right;
                    outRect.top = item.getRect().top;
                    outRect.bottom = item.getRect().bottom;
                    AppLogger.debug(getClass().getSimpleName(), "type   " + item.getStoryType() + "       Rect    " + outRect.top + "       " + outRect.bottom + "       " + outRect.left + "       " + outRect.right + "       ");
                }
            }

        };
    }
    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    @Override
    protected int getLayout() {
        return R.layout.bt_section_layout;
    }

}
