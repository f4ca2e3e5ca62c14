/*
 * Drives one product listing page on top of PLPPresenter. On each resume it loads from the
 * ProductListingArgument stored under "ARGUMENTS" in the fragment arguments, refreshes visible
 * favourites, sets the activity title and logs listing-view analytics. Header view events switch
 * between list and grid or open FilterActivity for filtering or sorting; a successful filter
 * result rewrites "ARGUMENTS" and clears the presenter. The HEADER_ITEM_VIEW_EVENT listener is
 * live only between onResume and onPause.
 */
package com.zenroro.b2b.plp;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.R;
import com.zenroro.b2b.appbase.MVPFragmentWithEventHelper;
import com.zenroro.b2b.common.NnnowAnalyticsUtils;
import com.zenroro.b2b.common.ProductEventHelper;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.filter.FilterActivity;
import com.zenroro.b2b.model.request.PriceRangeString;
import com.zenroro.b2b.model.request.PromotionFilter;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.plp.business.PLPResult;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PLPFragment extends MVPFragmentWithEventHelper<LoadingViewState, PLPFragmentView, PLPPresenter, ProductEventHelper> {


    @Override
    protected int getMenu() {
        if (MyAccountManager.getInstance().isLoggedIn()) {
            return R.menu.menu_user;
        }
        return R.menu.menu_guest;
    }

    @Override
    public Class<PLPFragmentView> getViewClass() {
        return PLPFragmentView.class;
    }

    @Override
    public Class<PLPPresenter> getPresenterClass() {
        return PLPPresenter.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
    }

    @Override
    protected ProductEventHelper getEventHelper() {
        return new ProductEventHelper(this, "listing");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a request written into "ARGUMENTS" by handleFilterResult is
        // picked up here when the fragment comes back from FilterActivity.
        presenter.createParamsAndLoad((ProductListingArgument) getArguments().getParcelable("ARGUMENTS"));
        APPNucleus.getmDispatcher().addEventListener("HEADER_ITEM_VIEW_EVENT", this);
        updateFavouriteViews();
        String url = presenter.request.url;
        NnnowAnalyticsUtils.logListingScreenView(presenter.request.getStylesListRequest(), url);
        String s = getArguments().getString("TITLE");
        ((PLPActivity) getActivity()).getview().setTitle(s);
        Map<String, Object> values = new HashMap<>();
        values.put("af_content_type", "Listing");
        values.put("af_content_list", presenter.request.getStylesListRequest());
        AppsFlyerManager.trackEvents("af_list_view", values);
        // Deep-link requests are logged from the presenter. Otherwise the field from the last
        // filter result is used, which is null before any filter and then logs nothing.
        moengageLogEvent(presenter.request.hasDeepLinkParams ? presenter.request.stylesListRequest : stylesListRequest);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("HEADER_ITEM_VIEW_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Header events are ignored until the presenter has a result, because startFilterActivity
        // reads filters and sorts from it.
        if (event.getType().equals("HEADER_ITEM_VIEW_EVENT") && presenter.getResult() != null)
            handleHeaderViewEvent(((CoreEvent) event).getmExtra().getInt("TYPE"));
    }

    private void handleHeaderViewEvent(int extra) {
        // Captured before the layout manager changes, so the list can scroll back to the same
        // product afterwards.
        int firstCompletelyVisibleItem = getview().getFirstCompletelyVisibleItem();
        switch (extra) {
            case R.id.filter_cta:
                startFilterActivity(true);
                break;
            case R.id.list_layout:
                AnalyticsUtils.logGAEvent("listing", "single", null, null);
                // The choice is saved under LAY_OUT_TYPE as PLPAdapter's constant, 1 for list and
                // 0 for grid. The adapter is switched before the new layout manager is set, so
                // rows bind with the matching holder.
                APPNucleus.getAppPreferences().put("LAY_OUT_TYPE", (PLPAdapter.LIST_ITEM));
                presenter.adapter.setList(true);
                getview().setLinearLayoutManager();
                getview().getContentView().scrollToPosition(firstCompletelyVisibleItem);
                break;
            case R.id.grid_layout:
                AnalyticsUtils.logGAEvent("listing", "grid", null, null);
                APPNucleus.getAppPreferences().put("LAY_OUT_TYPE", (PLPAdapter.GRID_ITEM));
                presenter.adapter.setList(false);
                getview().setGridLayoutManager();
                getview().getContentView().scrollToPosition(firstCompletelyVisibleItem);
                break;
            case R.id.sort_cta:
                startFilterActivity(false);
                break;
        }
    }

    private void startFilterActivity(boolean isFilter) {
        Intent intent = new Intent(getContext(), FilterActivity.class);

        intent.putExtra("STYLE_FILTER_EXTRA", presenter.getResult().getFilters());
        intent.putExtra("STYLE_FILTER_LIST_EXTRA", presenter.request.getStylesListRequest());
        // getResult is cast to PLPResult to read the sort options; IS_FILTER is true for the
        // filter button and false for the sort button.
        intent.putParcelableArrayListExtra("SORT_LIST", (ArrayList<? extends Parcelable>) ((PLPResult) presenter.getResult()).getSorts());
        intent.putExtra("IS_FILTER", isFilter);
        startActivityForResult(intent, FILTER_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, and FILTER_REQUEST is the only
        // code handled.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case FILTER_REQUEST:
                    handleFilterResult(data);
                    break;
            }
        }
    }

    private void updateFavouriteViews() {
        if (presenter.adapter != null && presenter.adapter.getItemCount() > 0 && getview() != null) {
            // Rebinds only the visible rows; with first visible 3 and last visible 8 it notifies 6
            // items starting at 3.
            presenter.adapter.notifyItemRangeChanged(getview().getFirstVisibleItem(),
                    getview().getLastVisibleItem() - getview().getFirstVisibleItem() + 1);
        }
    }

    static final int FILTER_REQUEST = 100;
    StylesListRequest stylesListRequest;


    private void handleFilterResult(Intent data) {
        // The returned request restarts at page 1 with 20 items per page.
        stylesListRequest = data.getParcelableExtra("STYLE_FILTER_LIST_EXTRA");
        stylesListRequest.setPageNumber(1);
        stylesListRequest.setPageSize(20);
        if (presenter.request != null) {
            presenter.request.setStylesListRequest(stylesListRequest);
            // Deep-link params are switched off so that moengageLogEvent logs this filtered
            // request from the field.
            presenter.request.setHasDeepLinkParams(false);
            getArguments().putParcelable("ARGUMENTS", presenter.request);
        } else {
            getArguments().putParcelable("ARGUMENTS", new ProductListingArgument(stylesListRequest));
        }
        // Called only once "ARGUMENTS" holds the new request.
        presenter.clearContents();
    }

    @Override
    protected void pageRefresh() {
        super.pageRefresh();
        if (presenter != null)
            if (!presenter.createParamsAndLoad((ProductListingArgument) getArguments().getParcelable("ARGUMENTS"))) {
                presenter.loadNextPageIfRequired(getview().getLastVisibleItem());
            }
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }

    /**
     * Static and shared by every instance; for the nearby_stores filter key, moengageLogEvent logs
     * every value of every list in this map instead of the filter's own values.
     */
    public static HashMap<String, List> hashMap = new HashMap<>();
    private static final String ON_SALE = "ON SALE";
    private static final String NEW_ARRIVALS = "NEW ARRIVALS";


    private void moengageLogEvent(StylesListRequest request) {
        // Example: article types ["Shirts"] and filterBy {"brand": ["X"]} give categories
        // "category" and "brand" with values "Shirts" and "X". With both empty nothing is logged,
        // even if on-sale or new-arrivals is set, because this outer check fails.
        if (request != null && (request.getFilters().getArticleType().size() > 0 || request.getFilters().getFilterBy().size() > 0)) {
            Map<String, Object> moengageMap = new HashMap<>();
            List<String> category = new ArrayList<>();
            List<Object> values = new ArrayList<>();
            if (request.getFilters().getArticleType().size() > 0 && request.getFilters().getArticleType() != null || request.getFilters().getOnSale() || request.getFilters().getNewArrivals()) {
                category.add("category");
                for (String articleType : request.getFilters().getArticleType()) {
                    values.add(articleType);
                }
                if (request.getFilters().getOnSale())
                    values.add(ON_SALE);
                if (request.getFilters().getNewArrivals())
                    values.add(NEW_ARRIVALS);
            }
            for (Map.Entry entry : request.getFilters().getFilterBy().entrySet()) {
                category.add((String) entry.getKey());
                if (((String) entry.getKey()).equals("nearby_stores")) {
                    for (Map.Entry<String, List> e : hashMap.entrySet()) {
                        for (Object s : e.getValue()) {
                            values.add(s);
                        }
                    }
                } else
                    for (Object s : (List) entry.getValue()) {
                        if (s instanceof PromotionFilter) {
                            values.add(((PromotionFilter) s).getValue());
                        } else if (s instanceof PriceRangeString) {
                            // A price range is logged as max, a hyphen, then min; max 2000 and min
                            // 500 give "2000-500".
                            values.add(((PriceRangeString) s).getMax() + "-" + ((PriceRangeString) s).getMin());
                        } else
                            values.add(s);
                    }
            }
            // Sent only when both lists have entries, as one category_viewed event with each list
            // joined by AppsFlyerManager.getListAsString.
            if (values.size() > 0 && category.size() > 0) {
                moengageMap.put("category", AppsFlyerManager.getListAsString(category));
                moengageMap.put("value", AppsFlyerManager.getListAsString(values));
                AppsFlyerManager.logEvent(moengageMap, "category_viewed");
            }
        }
    }

}
