/*
 * Runs the search screen. It loads filter categories when the search box has text and recent
 * queries when it does not, reacts to dispatcher events from its view and adapters, and opens the
 * product listing screen with a built request. Listeners are added in onResume and removed in
 * onPause, so events reach it only while it is in the foreground. Each search stores the query as
 * a recent entry and then finishes this activity.
 */
package com.zenroro.b2b.search;

import android.content.Intent;
import android.os.Bundle;

import com.prisarel.lib.analytics.NowAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenroro.b2b.R;
import com.zenroro.b2b.client.StyleFilterRequestParser;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.MViewStatePActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.db.RecentSearchDb;
import com.zenroro.b2b.db.RecentSearchQuery;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.model.request.PinCodeRequest;
import com.zenroro.b2b.model.request.PriceRangeString;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.search.filter.SearchFilterDialog;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.b2b.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends MViewStatePActivity<SearchViewState, SearchView, SearchPresenter> {
    /**
     * Last filter sheet shown; it is kept so that a second tap while the sheet is visible does not
     * stack another one.
     */
    SearchFilterDialog dialog;

    @Override
    public Class<SearchView> getViewClass() {
        return SearchView.class;
    }

    @Override
    public Class<SearchPresenter> getPresenterClass() {
        return SearchPresenter.class;
    }

    @Override
    protected void pageRefresh() {
        loadPresenter();
    }

    @Override
    protected void onBindView() {
        // On restore, the saved query is put back before loadPresenter runs, because loadPresenter
        // picks filters or recents from the edit text's content.
        if (isRestored)
            getview().searchEditText.setText(getview().getViewState().searchQuery);
        loadPresenter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This list must match the one in onResume; an event type added there but not here stays
        // registered after the screen is paused.
        APPNucleus.getmDispatcher().removeEventListener("SEARCH_VIEW_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_COMPLETE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("CATEGORY_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("RECENT_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("SEARCH_CATEGORY_SELECTION", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_SEARCH, null);
        APPNucleus.getmDispatcher().addEventListener("SEARCH_VIEW_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("LOAD_COMPLETE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("CATEGORY_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("RECENT_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("SEARCH_CATEGORY_SELECTION", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Assumes every event reaching this screen is a CoreEvent; any other Event subclass throws
        // ClassCastException.
        CoreEvent coreEvent = (CoreEvent) event;
        if (coreEvent.getType().equals("SEARCH_VIEW_EVENT")) {
            // The TYPE extra picks the action: a query change reloads the data, "go" runs a
            // free-text search and "close" acts as back. Any other type does nothing.
            switch (coreEvent.getmExtra().getString("TYPE")) {
                case "SEARCH_QUERY_EVENT":
                    loadPresenter();
                    break;
                case "SEARCH_GO_CLICK_EVENT":
                    performSearch();
                    break;
                case "SEARCH_CLOSE_CLICK_EVENT":
                    onBackPressed();
                    break;
            }

        } else if (event.getType().equals("LOAD_COMPLETE_EVENT")) {
        } else if (event.getType().equals("CATEGORY_CLICK")) {
            // A tapped category opens its filter bottom sheet, unless a sheet is already visible.
            pushBottomSheet((SearchVO) coreEvent.getmExtra().getParcelable("ARGUMENTS"));
        } else if (event.getType().equals("RECENT_CLICK")) {
            // A tapped recent entry reruns its stored request rather than the text in the search
            // box.
            performSearch((SearchVO) coreEvent.getmExtra().getParcelable("ARGUMENTS"));
            AnalyticsUtils.logGAEvent("search", "rec", null, null);
        } else if (event.getType().equals("SEARCH_CATEGORY_SELECTION")) {
            SearchVO data = (SearchVO) coreEvent.getmExtra().getParcelable("DATA");
            // Refreshes only the row whose filter type matches the selected item, found by
            // getPosition.
            presenter.categoryAdapter2.notifyItemChanged(getPosition(presenter.getResult(), data));
        }

    }

    /**
     * Scans linearly for the first row whose non-null filter type equals the given one, and
     * returns 0 when none matches, so row 0 is refreshed instead. Example: types [Color, Price]
     * with Price gives 1; with Size it gives 0.
     */
    private int getPosition(List<SearchVO> data, SearchVO vo) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getFilterType() != null &&
                    data.get(i).getFilterType().equals(vo.getFilterType())) return i;
        }
        return 0;
    }


    private void loadPresenter() {
        // A missing view, a missing edit text or text that is only whitespace all load recent
        // queries; any other text loads filter categories.
        if (getview() != null && getview().searchEditText != null && !getview().searchEditText.getText().toString().trim().isEmpty()) {
            presenter.loadDataIfRequired(SearchView.TYPE_FILTER);
        } else {
            presenter.loadDataIfRequired(SearchView.TYPE_RECENT);
        }
    }

    void pushBottomSheet(SearchVO searchVO) {
        if (dialog != null && dialog.isVisible()) return;
        dialog = new SearchFilterDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", searchVO);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), searchVO.filterType);
    }

    private void performSearch() {
        String searchValue = getview().searchEditText.getText().toString();
        StylesListRequest request = new StylesListRequest();
        request.setSource("globalSearch");
        request.setFreeText(searchValue);
        // The delivery pincode is attached only when a recent pin has been stored in preferences.
        if(APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", null) != null)
            request.setDeliveryOptionsRequest(new PinCodeRequest(APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "")));
        // Filters come from whatever the user has selected in the currently loaded rows.
        request.setFilters(new Filters(false, false, getFilteByList(presenter.getResult())));
        // An empty query is not stored; storage failures are swallowed so that the search still
        // opens.
        if (!searchValue.isEmpty()) {
            try {
                String recentRequestString = new Gson().toJson(request);
                RecentSearchDb.getInstance(this).add(new RecentSearchQuery(AppUtils.getCamelCased(searchValue), recentRequestString));
            } catch (Exception ignored) {
            }
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("PRODUCT_LISTING_ARGS", new ProductListingArgument(searchValue, null, request, true));
        Intent intent = new Intent(this, PLPActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing removes search from the back stack, so back from the listing does not come
        // back here.
        finish();
    }

    /**
     * Replays a recent or suggested entry. A stored request string is parsed back into a request,
     * otherwise a plain free-text request is built from the display name and serialized for
     * storage. The query is then saved again and the listing opens as in the free-text search.
     */
    private void performSearch(SearchVO vo) {
        String searchValue = vo.displayName;
        String recentRequestString = vo.getRecentRequest();
        StylesListRequest request;
        // Registers StyleFilterRequestParser for Filters, so the filters in a stored request are
        // both written and read through that parser.
        Gson gson = new GsonBuilder().registerTypeAdapter(Filters.class, new StyleFilterRequestParser()).create();
        if (vo.getRecentRequest() == null) {
            request = new StylesListRequest();
            request.setSource("globalSearch");
            request.setFreeText(searchValue);
            recentRequestString = gson.toJson(request);
        } else {
            request = gson.fromJson(vo.getRecentRequest(), StylesListRequest.class);
        }
        if (!searchValue.isEmpty()) {
            try {
                RecentSearchDb.getInstance(this).add(new RecentSearchQuery(AppUtils.getCamelCased(searchValue), recentRequestString));
            } catch (Exception ignored) {
            }
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("PRODUCT_LISTING_ARGS", new ProductListingArgument(searchValue, null, request, true));
        Intent intent = new Intent(this, PLPActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Maps each filter type to its selected values. Range categories give min/max pairs as
     * strings, the occasion type gives the sub-occasions of each selected item, and all other
     * types give item values. Categories with nothing selected are left out, so null data or no
     * selection gives an empty map. Example: Color with Red and Blue selected gives {"Color":
     * [Red's value, Blue's value]}.
     */
    HashMap<String, List> getFilteByList(List<SearchVO> data) {
        HashMap<String, List> filters = new HashMap<>();
        if (data != null) {
            for (SearchVO vo : data) {
                // Only filter rows count; recent-query rows and null entries are skipped.
                if (vo != null && vo.viewType == SearchView.TYPE_FILTER) {
                    List list = new ArrayList<>();
                    if (vo.getDisplayType().equals("minMaxRange")) {
                        for (FilterItem item : vo.getList()) {
                            if (item != null && item.isSelected()) {
                                // Min and max are turned into strings with String.valueOf before
                                // they are wrapped.
                                list.add(new PriceRangeString(String.valueOf(item.getMin()), String.valueOf(item.getMax())));
                            }
                        }
                    } else if (vo.getFilterType().equals(getString(R.string.filter_type_occasion))) {
                        for (FilterItem item : vo.getList()) {
                            if (item != null && item.isSelected()) {
                                list.addAll(item.getSubOccasions());
                            }
                        }
                    } else {
                        for (FilterItem item : vo.getList()) {
                            if (item != null && item.isSelected()) {
                                list.add(item.getValue());
                            }
                        }
                    }
                    if (list.size() > 0) {
                        filters.put(vo.getFilterType(), list);
                    }
                }
            }
        }
        return filters;
    }
}
