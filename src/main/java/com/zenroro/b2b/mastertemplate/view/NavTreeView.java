/*
 * Shows a titled horizontal row of navigation items backed by a NavTreeAdapter. The constructor
 * builds the layout manager and adapter once. Each updateView call replaces the title, gives the
 * adapter the root list and sets its analytics position.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.LinearLayoutManager;
import com.zenroro.b2b.mastertemplate.votransform.NavTreeTransform;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class NavTreeView extends BaseView {
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.list_view)
    RecyclerView recyclerView;

    NavTreeAdapter adapter;

    public NavTreeView(View view) {
        super(view);
        // Uses the LinearLayoutManager from the app's core.views package, horizontal and not
        // reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(),LinearLayoutManager.HORIZONTAL,false));
         adapter = new NavTreeAdapter(view.getContext());
         recyclerView.setAdapter(adapter);
    }

    public void updateView(NavTreeTransform transform){
        title.setText(transform.getTitle());
        adapter.setDataprovider(transform.getRootList());
        adapter.setAnalyticsPosition(transform.getPosition());
    }

    @Override
    protected int getLayout() {
        return 0;
    }

}
