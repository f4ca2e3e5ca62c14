/*
 * Shows search rows as tiles. Filter categories get an icon chosen by filter type and a colour
 * cycled through a six-colour palette, and all other rows get a four-colour palette. A tap is not
 * handled here but sent app-wide as an ADAPTER_EVENT that carries the tapped item.
 */
package com.zenroro.b2b.search;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

import java.util.List;

public class SearchFilterCategoryAdapter extends AILAdapter.RecyclerAdapter<SearchFilterCategoryAdapter.ViewHolder, SearchVO> {
    public SearchFilterCategoryAdapter(Context context) {
        super(context);
        // Stable IDs are on, but getItemId returns the position, so an item's ID changes whenever
        // it moves.
        setHasStableIds(true);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        // TYPE_FILTER gets the category tile layout, and every other view type gets the
        // recent-query tile.
        switch (viewType) {
            case SearchView.TYPE_FILTER: {
                return new ViewHolder(getLayoutInflater().inflate(R.layout.search_filter_category_tile, parent, false));
            }
        }
        return new ViewHolder(getLayoutInflater().inflate(R.layout.search_recent_query_tile, parent, false));
    }

    @Override
    public void setDataprovider(List<SearchVO> datas) {
        super.setDataprovider(datas);
        // Reports the whole new list as inserted from position 0 after the base class stores it.
        notifyItemRangeInserted(0, getItemCount());
    }

    @Override
    protected void updateView(ViewHolder viewHolder, final SearchVO model, int position) {
        // Each tile background is cast to GradientDrawable, so the tile_background view in both
        // layouts must use a shape drawable or this cast throws.
        if (model.viewType != SearchView.TYPE_FILTER) {
            ((GradientDrawable) viewHolder.backgroundImage.getBackground()).setColor(ContextCompat.getColor(getContext(), getRecentBackground(viewHolder.getCurrentPosition())));
        } else {
            // The icon's selected state is the inverse of the model's.
            viewHolder.icon.setSelected(!model.isSelected());
            // Brand and delivery_time share the brand icon; any other type leaves the icon as it
            // is, which on a recycled view is the icon from its previous row.
            switch (model.getFilterType()) {
                case "Brand":
                case "delivery_time": {
                    viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.search_brand_icon));
                    break;
                }
                case "Color": {
                    viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.search_colors_icon));
                    break;
                }
                case "Price": {
                    viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.search_price_icon));
                    break;
                }
                case "Occasion": {
                    viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.search_ocassion_icon));
                    break;
                }
            }

            ((GradientDrawable) viewHolder.backgroundImage.getBackground()).setColor(ContextCompat.getColor(getContext(), getCategoryBackground(viewHolder.getCurrentPosition())));
        }
        viewHolder.textView.setText(model.displayName);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Reads the item at the holder's position at tap time rather than the bound model,
                // so the event carries whatever row the holder shows then.
                bundle.putParcelable("DATA", get(viewHolder.getCurrentPosition()));
                CoreEvent coreEvent = new CoreEvent("ADAPTER_EVENT", bundle);
                APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
            }
        });
    }

    private int getRecentBackground(int currentPosition) {
        int bg[] = {R.color.nnnow_violet, R.color.colorAccent, R.color.nnnow_blue, R.color.nnnow_green};
        // Cycles by position: position 5 gives 5 % 4 = 1, which is colorAccent.
        return bg[currentPosition % 4];
    }

    private int getCategoryBackground(int currentPosition) {
        int bg[] = {R.color.brand, R.color.color, R.color.price, R.color.occasion, R.color.delivery, R.color.base_color};
        // Position 7 gives 7 % 6 = 1, which is R.color.color; the colour follows the row position,
        // not the filter type.
        return bg[currentPosition % 6];
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's own viewType drives createView, so recent and filter rows can share one
        // list.
        return get(position).viewType;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    public class ViewHolder extends AILAdapter.ViewHolder {
        ImageView backgroundImage;
        TextView textView;
        ImageView icon;

        public ViewHolder(View view) {
            super(view);

            backgroundImage = (ImageView) view.findViewById(R.id.tile_background);
            icon = (ImageView) view.findViewById(R.id.tile_icon);
            textView = (TextView) view.findViewById(R.id.tile_title);
        }
    }
}
