/*
 * Shows a horizontal row of styles with a title, a description and a View All button. The
 * constructor creates a RecentlyViewedAdapter for the given url and registers an observer on it,
 * and onDestroyView unregisters that observer. updateView gives the adapter an action tag and the
 * style list. The observer shows View All when the list holds at least 20 items and hides it
 * otherwise.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.LinearLayoutManager;
import com.zenroro.b2b.mastertemplate.votransform.MasterNewArrivalTransform;
import com.zenroro.b2b.pdp.recentlyviewed.RecentlyViewedAdapter;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class MasterNewArrivalView extends BaseView {
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.description)
    CustomTextView description;
    @BindView(R.id.view_all_button)
    public CustomTextView viewAll;
    @BindView(R.id.list_view)
    RecyclerView recyclerView;
    RecentlyViewedAdapter adapter;
    private final RecyclerView.AdapterDataObserver mImageAdapterDataObserver;


    public MasterNewArrivalView(View view, String url) {
        super(view);
        // recyclerView must already be bound when super(view) returns. The layout manager and
        // adapter are set once here, not on each update.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(),LinearLayoutManager.HORIZONTAL,false));
        adapter = new RecentlyViewedAdapter(view.getContext(),url);
        mImageAdapterDataObserver = getImageAdapterDataObserver();
        adapter.registerAdapterDataObserver(mImageAdapterDataObserver);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter.unregisterAdapterDataObserver(mImageAdapterDataObserver);
    }

    public void updateView(MasterNewArrivalTransform transform) {

        // A null title or description keeps the previous text and color, but the visibility lines
        // below run either way.
        if(transform.getTitle() != null) {
            title.setText(transform.getTitle().getText());
            title.setTextColor(StoryView.getColor(transform.getTitle().getColor(),"#000000"));
        }

        if(transform.getDescription() != null){
            description.setText(transform.getDescription().getText());
            description.setTextColor(StoryView.getColor(transform.getDescription().getColor(),"#000000"));
        }

        title.setVisibility(transform.getTitleVisibility());
        description.setVisibility(transform.getDescriptionVisibility());

        // The action joins story type and position with an underscore; for example, type "story"
        // at position 3 gives "story_3".
        adapter.setAction(transform.getStoryType()+"_"+transform.getPosition());
        adapter.setDataprovider(transform.getStyleList());
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    public void showViewAll(){
        viewAll.setVisibility(View.VISIBLE);
    }
    public void hideViewAll(){
        viewAll.setVisibility(View.GONE);
    }
    private RecyclerView.AdapterDataObserver getImageAdapterDataObserver() {
        return new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Only onChanged is overridden, so this runs on full data-set changes. With 19
                // items the button is hidden, and with 20 it is shown.
                if(adapter.getItemCount()<20){
                    hideViewAll();
                }else{
                    showViewAll();
                }
            }
        };
    }
}
