/*
 * Turns a global search filter response into rows for the search screen. Range items with no
 * display name get a price-range label, except in Brand categories, and delivery_time categories
 * are left out of the result. A null response or null data gives null rather than an empty list.
 */
package com.zenroro.b2b.search;

import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.listing.styles.FilterSubCategoryBase;
import com.zenroro.b2b.model.listing.styles.GlobalSearchFilterResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Scheduler;
import rx.Subscriber;

public class SearchInteractor extends AbstractSearchInteractor {

    public SearchInteractor(Integer type, Scheduler mSubscription, Subscriber mObserver) {
        super(type, mSubscription, mObserver);
    }

    @Override
    protected List<SearchVO> transform(GlobalSearchFilterResponse globalSearchFilterResponse) {
        if (globalSearchFilterResponse != null && globalSearchFilterResponse.getData() != null) {
            List<SearchVO> mCategories = new ArrayList<>();
            for (FilterCategory category : globalSearchFilterResponse.getData()) {
                // Brand categories are never relabelled; this check is case-sensitive.
                if(!category.getFilterType().equals("Brand")) {
                    for (FilterSubCategoryBase subCategory : category.getList()) {
                        if (subCategory instanceof FilterItem) {
                            FilterItem filterItem = (FilterItem) subCategory;
                            // Only unnamed items in minMaxRange categories are labelled, and the
                            // label is written into the response's own item, so the caller's
                            // response object changes too.
                            if (filterItem.getDisplayName() == null && category.getDisplayType().equals("minMaxRange")) {
                                filterItem.setDisplayName(
                                        getPriceRange(filterItem.getMin(), filterItem.getMax()));
                            }
                        }
                    }
                }
                // The case-insensitive check also drops a category named "Delivery_Time"; every
                // other category, Brand included, becomes a row.
                if(!category.getFilterType().equalsIgnoreCase("delivery_time")) {
                    mCategories.add(new SearchVO(category));
                }
            }
            return mCategories;
        } else {
            return null;
        }
    }
}
