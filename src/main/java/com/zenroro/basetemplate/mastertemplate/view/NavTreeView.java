/*
 * Shows an optional title, handled by TitleTextView, above a horizontal list of navigation entries
 * fed by a NavTreeAdapter.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.LinearLayoutManager;
import com.zenroro.basetemplate.mastertemplate.mapper.NavTreeTransform;

public class NavTreeView extends TitleTextView {

    @BindView(R.id.list_view)
    RecyclerView recyclerView;

    /**
     * Created once in the constructor; updateView only replaces its data and analytics position.
     */
    NavTreeAdapter adapter;

    public NavTreeView(View view, String storyName) {
        super(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new NavTreeAdapter(view.getContext());
        recyclerView.setAdapter(adapter);
    }

    public void updateView(NavTreeTransform obj) {
        // The title text is updated only when the title is visible; otherwise only the visibility
        // changes and the old text stays.
        if(obj.getTitleVisiblity() == View.VISIBLE) {
            super.setTitleVisibility(View.VISIBLE);
            super.updateView(obj.getTitle());
        }else{
            super.setTitleVisibility(obj.getTitleVisiblity());
        }

        adapter.setDataprovider(obj.getRootList());
        adapter.setAnalyticsPosition(obj.getPosition());
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
