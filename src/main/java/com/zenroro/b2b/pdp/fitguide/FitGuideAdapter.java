/*
 * Adapter for the fit guide's horizontal size table. Each item is one column, given as a list of
 * FitGuideCellVO, and each column holds its own vertical RecyclerView filled by a
 * FitGuideColumnAdapter. Binding a column replaces its inner adapter and plays a slide-in
 * animation, so swapping the data provider rebuilds and animates every visible column.
 */
package com.zenroro.b2b.pdp.fitguide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;

import java.util.List;

public class FitGuideAdapter extends AILAdapter.RecyclerAdapter<FitGuideAdapter.ViewHolder, List<FitGuideCellVO>> {

    private LinearLayoutManager mLayoutManager;

    public FitGuideAdapter(Context context, List<List<FitGuideCellVO>> dataprovider) {
        super(context);
        // Stable ids are turned on before data is set, and getItemId returns the position, so
        // column i keeps id i whatever it contains.
        setHasStableIds(true);
        this.mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        setDataprovider(dataprovider);
    }

    @Override
    protected ViewHolder createView(final ViewGroup parent, final int viewType) {
        ViewHolder viewHolder = new ViewHolder(getLayoutInflater().inflate(R.layout.fit_guide_column, parent, false));
        // Each column gets its own vertical layout manager here, because one LayoutManager cannot
        // be attached to more than one RecyclerView.
        viewHolder.listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        return viewHolder;
    }

    @Override
    protected void updateView(final ViewHolder holder, final List<FitGuideCellVO> list, final int position) {
        // A new inner adapter is made on every bind, so a recycled holder never shows the previous
        // column's cells.
        holder.listView.setAdapter(new FitGuideColumnAdapter(getContext(), list, R.layout.fit_guide_data_cell));
        holder.listView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in));
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }


    public class ViewHolder extends AILAdapter.ViewHolder {
        RecyclerView listView;

        public ViewHolder(final View itemView) {
            super(itemView);
            listView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            listView.setNestedScrollingEnabled(false);
        }
    }


}
