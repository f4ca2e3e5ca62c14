/*
 * Each section row shows its title, with the visibility the section gives, over a six-column grid
 * of colour swatches. The grid's layout manager is made once per holder. Every bind then gives the
 * grid a new ColorsAdapter that shares this adapter's picasso tag.
 */
package com.zenroro.b2b.pdp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.pdp.styleshippingdetails.ColorSectionVoTransform;
import com.zenroro.b2b.pdp.styleshippingdetails.ColorsAdapter;

/**
 * The colour sections of a style, each its title over a grid of its swatches.
 */
public class ColorSectionAdapter extends AILAdapter.RecyclerAdapter<ColorSectionAdapter.SectionHolder, ColorSectionVoTransform> {

    /**
     * Six swatches per row; for example, eight colours fill one row of six and a second row of
     * two.
     */
    private static final int SPAN_COUNT = 6;
    private final String picassoTag;

    public ColorSectionAdapter(Context context, String picassoTag) {
        super(context);
        this.picassoTag = picassoTag;
    }

    @Override
    protected SectionHolder createView(ViewGroup parent, int viewType) {
        SectionHolder holder = new SectionHolder(getLayoutInflater().inflate(R.layout.pdp_color_section_tile, parent, false));
        // Set once when the holder is created, so recycled holders keep their grid layout across
        // binds.
        holder.colors.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        return holder;
    }

    @Override
    protected void updateView(SectionHolder holder, ColorSectionVoTransform section, int position) {
        holder.title.setText(section.getTitle());
        holder.title.setVisibility(section.titleVisibility);
        // A new inner adapter on each bind, so a recycled row never shows the previous section's
        // colours.
        ColorsAdapter adapter = new ColorsAdapter(getContext(), picassoTag);
        adapter.setDataprovider(section.getColors());
        holder.colors.setAdapter(adapter);
    }

    static final class SectionHolder extends AILAdapter.ViewHolder {
        final TextView title;
        final RecyclerView colors;

        SectionHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.header);
            colors = itemView.findViewById(R.id.color_list);
        }
    }
}
