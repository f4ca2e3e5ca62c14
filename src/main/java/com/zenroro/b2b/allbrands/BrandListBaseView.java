/*
 * Supplies the shared brand list screen, made of a list, a search box and the layout around them,
 * while subclasses choose the layout and the search text styling. createView wires the search box
 * so that each query change filters the list adapter, scrolls back to the top and switches the
 * search container's bottom margin between an empty-query size and a with-query size. After the
 * listener is set, createView calls the subclass hook changeSearchViewTextColor once with the
 * whole SearchView.
 */
package com.zenroro.b2b.allbrands;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;

/**
 * abstract class defining brandsearch view components
 * classes extending this have to define how to style the searchview
 */
public abstract class BrandListBaseView extends ProgressView<LinearLayout> {
    @BindView(R.id.brandList)
    ListView mBrandsListView;
    @BindView(R.id.brandSeach)
    SearchView mBrandSearch;
    @BindView(R.id.brandsListContent)
    LinearLayout mBrandContent;

    @BindView(R.id.brands_searchview_layout)
    RelativeLayout brandSearchViewContainer;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater,container);
        // Both callbacks return false, so the SearchView still does its own default handling of
        // submits and changes.
        mBrandSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing before an adapter is set changes nothing, not even the margin; once set,
                // the adapter must be an AllBrandsAdapter or the cast fails.
                if(mBrandsListView.getAdapter() != null) {
                    ((AllBrandsAdapter) mBrandsListView.getAdapter()).getFilter().filter(newText);
                    // Scrolling is skipped while no rows are laid out.
                    if (mBrandsListView.getChildCount() > 0)
                        mBrandsListView.smoothScrollToPosition(0);


                    // The cast requires the container's parent to be a LinearLayout; the params
                    // object is changed in place and then set back below so the new margins are
                    // applied.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) brandSearchViewContainer.getLayoutParams();

                    if(newText.isEmpty()) {
                        // getDimension returns pixels as a float and the int cast drops the
                        // fraction, so 12.75 becomes 12; the two branches differ only in the
                        // bottom margin.
                        layoutParams.setMargins((int)view.getResources().getDimension(R.dimen.all_brands_search_left_margin),(int)view.getResources().getDimension(R.dimen.all_brands_search_top_margin),
                                (int)view.getResources().getDimension(R.dimen.all_brands_search_right_margin), (int)view.getResources().getDimension(R.dimen.all_brands_search_bottom_margin));
                    }else {

                        layoutParams.setMargins((int)view.getResources().getDimension(R.dimen.all_brands_search_left_margin), (int)view.getResources().getDimension(R.dimen.all_brands_search_top_margin),
                                (int)view.getResources().getDimension(R.dimen.all_brands_search_right_margin), (int)view.getResources().getDimension(R.dimen.all_brands_search_bottom_margin_with_query));

                    }

                    brandSearchViewContainer.setLayoutParams(layoutParams);

                }
                return false;
            }
        });
        changeSearchViewTextColor(mBrandSearch);
    }

    /**
     * Receives the whole SearchView, so an implementation can reach its inner views.
     */
    abstract void changeSearchViewTextColor(View view);

    @Override
    public LinearLayout getContentView() {
        return mBrandContent;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
