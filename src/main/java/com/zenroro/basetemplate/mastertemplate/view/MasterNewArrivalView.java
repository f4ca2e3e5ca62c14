/*
 * Shows a titled horizontal list of styles and shows or hides a view-all button based on how many
 * items the list adapter holds. The constructor builds the list and adapter and registers a data
 * observer, which onDestroyView unregisters. updateView passes text, colors, visibility, an
 * analytics action and the style list to the adapter; the adapter's change notifications then
 * drive the button through the observer.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.LinearLayoutManager;
import com.zenroro.b2b.pdp.recentlyviewed.RecentlyViewedAdapter;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterNewArrivalTransform;

public class MasterNewArrivalView extends BaseView {

    @BindView(butterknife.R.id.title)
    CustomTextView title;

    @BindView(R.id.description)
    CustomTextView description;

    @BindView(R.id.view_all_button)
    public CustomTextView viewAll;

    @BindView(R.id.list_view)
    RecyclerView recyclerView;

    RecentlyViewedAdapter adapter;
    /**
     * Kept in a field so the same observer instance can be unregistered in onDestroyView.
     */
    private final RecyclerView.AdapterDataObserver mImageAdapterDataObserver;

    public MasterNewArrivalView(View view, final String storyName) {
        super(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new RecentlyViewedAdapter(view.getContext(), storyName);
        mImageAdapterDataObserver = getImageAdapterDataObserver();
        // Registered before the adapter is attached, so onChanged from the first data load reaches
        // it.
        adapter.registerAdapterDataObserver(mImageAdapterDataObserver);
        recyclerView.setAdapter(adapter);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter.unregisterAdapterDataObserver(mImageAdapterDataObserver);
    }

    public void updateView(MasterNewArrivalTransform obj) {
        // Text and color are set only when present, so a missing title keeps its old values; the
        // visibility below is applied either way.
        if (obj.getTitle() != null) {
            title.setText(obj.getTitle().getText());
            title.setTextColor(Utils.parseColor(obj.getTitle().getColor()));
        }
        if (obj.getDescription() != null) {
            description.setText(obj.getDescription().getText());
            description.setTextColor(Utils.parseColor(obj.getDescription().getColor()));
        }
        title.setVisibility(obj.getTitleVisibility());
        description.setVisibility(obj.getDescriptionVisibility());
        // Story type and position joined by an underscore, e.g. type "grid" at position 3 gives
        // "grid_3".
        adapter.setAction(obj.getStoryType() + "_" + obj.getPosition());
        adapter.setDataprovider(obj.getStyleList());
    }

    public void showViewAll() {
        this.viewAll.setVisibility(View.VISIBLE);
    }

    public void hideViewAll() {
        this.viewAll.setVisibility(View.GONE);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    private RecyclerView.AdapterDataObserver getImageAdapterDataObserver() {
        return new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // With 19 items the button hides, and with 20 or more it shows; only onChanged is
                // overridden, so range notifications leave the button as it is.
                if (adapter.getItemCount() < 20) {
                    hideViewAll();
                } else {
                    showViewAll();
                }

            }
        };
    }
}
