/*
 * Binds each value of a filter category to one check box inflated from filter_check_item. The
 * label is the display name, or a price range built from min and max, with the count appended when
 * positive. The tag is what the shared click listener uses to find the value again, and the
 * checked state mirrors the item's selection.
 */
package com.zenroro.b2b.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.listing.styles.FilterSubCategoryBase;
import com.zenroro.b2b.model.listing.styles.PromotionFilterSubCategory;
import com.zenroro.b2b.search.AbstractSearchInteractor;

/**
 * A category's values as check boxes. Each box carries in its tag the value its category finds
 * it by (a price range its minimum), and hands its taps to the click listener.
 */
public class FilterDefaultAdapter extends FilterBaseAdapter<FilterDefaultAdapter.ItemHolder> {

    public FilterDefaultAdapter(Context context, FilterCategory filterCategory, String initialQuery, View.OnClickListener clickListener) {
        super(context, filterCategory, initialQuery, clickListener);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.filter_check_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        FilterSubCategoryBase item = mFilterCategory.getList().get(position);
        if (item instanceof FilterItem) {
            FilterItem filterItem = (FilterItem) item;
            // E.g. a value with no display name, min 500 and max 999 is labelled by
            // getPriceRange(500, 999); a count of 12 adds " (12)", and a count of 0 adds nothing.
            String name = filterItem.getDisplayName() != null ? filterItem.getDisplayName() : AbstractSearchInteractor.getPriceRange(filterItem.getMin(), filterItem.getMax());
            holder.checkBox.setText(filterItem.getCount() > 0 ? name + " (" + filterItem.getCount() + ")" : name);
            // A Price category is tagged by its minimum, e.g. min 500 gives "500"; every other
            // category is tagged by its value.
            holder.checkBox.setTag("Price".equals(getFilterType()) ? String.valueOf(filterItem.getMin()) : filterItem.getValue());
            holder.checkBox.setChecked(filterItem.isSelected());
        } else if (item instanceof PromotionFilterSubCategory) {
            PromotionFilterSubCategory promotion = (PromotionFilterSubCategory) item;
            holder.checkBox.setText(promotion.getDisplayName());
            holder.checkBox.setTag(promotion.getValue());
            holder.checkBox.setChecked(promotion.isSelected());
        }
        // Set on every bind, since holders are recycled between rows.
        holder.checkBox.setOnClickListener(mOnClickListener);
    }

    static final class ItemHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        ItemHolder(View itemView) {
            super(itemView);
            // The inflated row is itself the check box, so the layout's root must be a CheckBox.
            checkBox = (CheckBox) itemView;
        }
    }
}
