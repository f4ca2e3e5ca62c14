/*
 * Produces the search screen's rows for one request type. process either turns the stored
 * recent-search entries into rows or fetches the global search filters and passes the response to
 * the subclass's transform. Scheduling and delivery to the subscriber are left to
 * AbstractProcessor.
 */
package com.zenroro.b2b.search;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.db.RecentSearchDb;
import com.zenroro.b2b.db.RecentSearchQuery;
import com.zenroro.b2b.model.listing.styles.GlobalSearchFilterResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Loads the rows of the search screen: the recent searches for TYPE_RECENT, otherwise the search
 * categories, which the subclass shapes.
 */
public abstract class AbstractSearchInteractor extends AbstractProcessor<List<SearchVO>, Integer> {

    public AbstractSearchInteractor(Integer type, Scheduler scheduler, Subscriber<List<SearchVO>> subscriber) {
        super(type, scheduler, subscriber);
    }

    /**
     * Returning null means there are no categories, and process then fails with an
     * InteractionException; an empty list passes through as a valid result.
     */
    protected abstract List<SearchVO> transform(GlobalSearchFilterResponse globalSearchFilterResponse);

    @Override
    protected List<SearchVO> process(Integer type) throws InteractionException {
        if (type == SearchView.TYPE_RECENT) {
            List<SearchVO> recent = new ArrayList<>();
            // Rows keep the order that getAll returns, and this path makes no network call.
            for (RecentSearchQuery query : RecentSearchDb.getInstance(APPNucleus.getAppContext()).getAll()) {
                recent.add(new SearchVO(query));
            }
            return recent;
        }
        List<SearchVO> categories = transform((GlobalSearchFilterResponse) execute(APPNucleus.getUiAPIClient().getGlobalSearchFilters()).body());
        if (categories == null) {
            throw new InteractionException("No items found", 2);
        }
        return categories;
    }

    /**
     * The label of a price range, e.g. "Rs. 500 - Rs. 999".
     */
    public static String getPriceRange(int min, int max) {
        return "Rs. " + min + " - Rs. " + max;
    }
}
