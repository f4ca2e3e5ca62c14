/*
 * Provides a base RecyclerView adapter that shows a searchable view of one FilterCategory. The
 * category passed in is kept as the source, and the adapter displays its own copy, with the same
 * display name, type, filter type and order, but a separate list. Searches run through an
 * android.widget.Filter: performFiltering builds the matching subset with LocalSearch, and
 * publishResults refills the display list and notifies the adapter. The base view holder methods
 * do nothing, so subclasses supply item views.
 */
package com.zenroro.b2b.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.localsearch.LocalSearch;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterSubCategoryBase;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterBaseAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements Filterable{

    protected Context mContext;
    /**
     * The displayed copy. Its list is the one the filter clears and refills, so the source list is
     * never cleared.
     */
    protected FilterCategory mFilterCategory;
    protected Filter defaultFilter;
    protected View.OnClickListener mOnClickListener;
    private FilterCategory originalFilterCategory;

    public FilterBaseAdapter(Context context, FilterCategory filterCategory, String initialQuery, View.OnClickListener clickListener) {
        this.mContext = context;
        this.originalFilterCategory = filterCategory;
        this.mOnClickListener = clickListener;
        mFilterCategory = new FilterCategory();
        mFilterCategory.setDisplayName(filterCategory.getDisplayName());
        mFilterCategory.setDisplayType(filterCategory.getDisplayType());
        mFilterCategory.setFilterType(filterCategory.getFilterType());
        mFilterCategory.setDisplayOrder(filterCategory.getDisplayOrder());
        mFilterCategory.setList(new ArrayList<>());
        // Filtering is asynchronous, so the list stays empty until the first results are
        // published.
        getFilter().filter(initialQuery);
    }

    /**
     * Swaps in a new source and filters it again with the given query. When the size is unchanged,
     * a range-change notification is enough. Otherwise the whole data set is reported as changed.
     * Either way, the notification happens before the new filter results arrive.
     */
    public void updateDataSource(FilterCategory subFilterCategory, String initialQuery) {
        if(this.originalFilterCategory.getList().size() == subFilterCategory.getList().size()) {
            this.originalFilterCategory = subFilterCategory;
            notifyItemRangeChanged(0, subFilterCategory.getList().size());
            getFilter().filter(initialQuery);
        } else {
            this.originalFilterCategory = subFilterCategory;
            notifyDataSetChanged();
            getFilter().filter(initialQuery);
        }
    }

    public String getFilterType(){
        return mFilterCategory!=null ?
                mFilterCategory.getFilterType(): null;
    }

    @Override
    public Filter getFilter() {
        // One Filter instance is reused, so a new filter call replaces any pending request that
        // has not run yet.
        if (defaultFilter == null) {
            defaultFilter = new ListingDefaultFilter();
        }
        return defaultFilter;
    }

    @Override
    public int getItemCount() {
        if(mFilterCategory!=null && mFilterCategory.getList()!=null){
            return mFilterCategory.getList().size();
        }else {return 0;}
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

    }
    private class ListingDefaultFilter extends Filter{


        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null or empty query returns the whole source list itself. Any other query goes
            // through LocalSearch. For example, "a" is searched, while "" shows everything.
            if(constraint != null && constraint.length() >= 1) {
                List filteredList = new LocalSearch<>().performFilter(constraint.toString(), originalFilterCategory.getList());
                filterResults.values = filteredList;
                filterResults.count = filteredList.size();

            } else {
                filterResults.values = originalFilterCategory.getList();
                filterResults.count = originalFilterCategory.getList().size();
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Clears the display list in place, or creates it if missing, so that nothing is left
            // from the previous query.
            if(mFilterCategory!=null){
                if (mFilterCategory.getList() != null)
                    mFilterCategory.getList().clear();
                else
                    mFilterCategory.setList(new ArrayList<>());
            }else{
                mFilterCategory = new FilterCategory();
                mFilterCategory.setList(new ArrayList<>());
            }
            // Items are copied into the display list, so later clears never touch the source list.
            // A zero count leaves the display list empty.
            if(results.count>0)
                mFilterCategory.getList().addAll((List<FilterSubCategoryBase>)results.values);
            else{
                mFilterCategory.getList().clear();

            }
            notifyDataSetChanged();
        }
    }
}
