/*
 * Drives the product listing screen. Pages of products load through PLPInteractor on the io
 * scheduler and go to a PLPAdapter set on the view's RecyclerView. A count of viewed against total
 * items shows in a transparent, indefinite snackbar. bindView must run before loading, because it
 * creates the adapter and the snackbar. createParamsAndLoad starts from page 1, and scroll events
 * then update the counter and request further pages near the end of the list. Load progress goes
 * out as LOAD_STATUS_EVENT with TYPE 5 when a load starts, 6 when page 1 completes, or the failure
 * code.
 */
package com.zenroro.b2b.plp;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.prisarel.lib.analytics.AppsFlyerManager;
import com.google.android.material.snackbar.Snackbar;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.plp.business.PLPInteractor;
import com.zenroro.b2b.plp.business.PLPResult;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

public class PLPPresenter extends ProcessorPresenter<PLPFragmentView, PLPResult, ProductListingArgument, PLPInteractor> {

    ProductListingArgument request;
    PLPAdapter adapter;
    Snackbar itemCounter;
    /**
     * A single event object serves every status dispatch, and its "TYPE" extra is overwritten each
     * time.
     */
    private final CoreEvent loadStatusEvent = new CoreEvent("LOAD_STATUS_EVENT", new Bundle());
    /**
     * Created without a looper argument, so it posts to the looper of the thread that built the
     * presenter.
     */
    private Handler updateHandler = new Handler();

    @Override
    public void bindView(PLPFragmentView plpFragmentView) {
        super.bindView(plpFragmentView);
        setAdapter();
        // Indefinite duration keeps the counter shown until hideItemCounter dismisses it.
        itemCounter = Snackbar.make(getView().getView(), "", Snackbar.LENGTH_INDEFINITE);
        TextView textView = itemCounter.getView().findViewById(R.id.snackbar_text);
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The snackbar's own text is hidden, its background cleared, and the view's count layout
        // inserted at index 0. Only the count text is visible.
        textView.setVisibility(View.INVISIBLE);
        itemCounter.getView().setBackgroundResource(R.color.transparent);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) itemCounter.getView();
        snackbarLayout.addView(getView().snackLayout, 0);
    }

    public boolean createParamsAndLoad(ProductListingArgument request) {
        // If a request already produced items, nothing reloads. Only status 6 is sent again and
        // false is returned, so the loaded pages are kept.
        if (this.request != null && getResult() != null && getResult().hasItems()) {
            if (getResult() != null) {
                dispatchLoadStatusEvent(6);
            }
            return false;
        }
        this.request = request;
        // Resets the caller's request object itself to page 1. Later page loads advance that same
        // object.
        this.request.getStylesListRequest().setPageNumber(1);
        hideItemCounter();
        dispatchLoadStatusEvent(5);
        getView().showProgress("");
        load(this.request);
        return true;
    }

    private void setAdapter() {
        // The existing adapter is reused when bindView runs again, so it keeps its data across
        // rebinding.
        adapter = adapter == null ? new PLPAdapter(getView().getView().getContext(), picassoTag) : adapter;
        int type = APPNucleus.getAppPreferences().getInteger("LAY_OUT_TYPE", PLPAdapter.LIST_ITEM);
        if (type == PLPAdapter.LIST_ITEM) {
            adapter.setList(true);
        } else {
            adapter.setList(false);
        }
        getView().getContentView().setAdapter(adapter);
    }

    public void clearContents() {
        if (getResult() != null) {
            // Clears the data and drops the request, so the next createParamsAndLoad call does a
            // full reload.
            interactor.getResult().clear();
            notifyDataSetChanged();
        }
        request = null;
    }

    private void notifyDataSetChanged() {
        if (getView() != null) {
            try {
                // If the RecyclerView rejects the notification, for example while it computes a
                // layout, the call is posted to the handler and tried once more there.
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                updateHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        updateHandler.removeCallbacks(this);
                    }
                });
            }
        }
    }

    private void notifyDataItemChanged(final int position) {
        if (getView() != null) {
            try {
                adapter.notifyItemChanged(position);
            } catch (Exception e) {
                // Unlike the full refresh, this retry calls the method again, so it keeps
                // reposting until the item notification succeeds.
                updateHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateHandler.removeCallbacks(this);
                        notifyDataItemChanged(position);
                    }
                });
            }
        }
    }

    public void loadNextPageIfRequired(int lastVisibleItemPosition) {
        int threshold = adapter.getItemCount() - 1;
        boolean isLastPage = getResult().getPageNumber() == getResult().getTotalPages();
        // The next page loads when the last visible position plus 1 reaches the item count minus
        // 3. With 40 items, position 36 gives 37 ≥ 37, so the load starts. Nothing loads on the
        // last page, or while a load is still running, which prevents duplicate page requests.
        if (!isLastPage && (threshold = threshold - 2) <= (lastVisibleItemPosition + 1)) {
            if (!interactor.hasActiveSubscription()) {
                this.request.getStylesListRequest().setPageNumber(getResult().getPageNumber() + 1);
                load(this.request);
            }
        }
    }

    private void addHeader() {
        // Inserts a header placeholder with view type 2 and weight 2 (a full grid row) at index 0,
        // unless the first item already is one.
        if (getResult().getProducts().get(0).getViewType() != 2) {
            ProductVOTransform productVO = new ProductVOTransform();
            productVO.setViewType(2);
            productVO.setLayoutWeight(2);
            getResult().getProducts().add(0, productVO);
        }
    }

    @Override
    protected void onComplete() {
        // Page 1 alone logs the search, sends status 6 and adds the header. Later pages just
        // append.
        if(getResult().getPageNumber() == 1) {
            logSearchEvent();
            dispatchLoadStatusEvent(6);
            addHeader();
        }
        // The whole accumulated product list is handed to the adapter after every page.
        adapter.setDataprovider(getResult().getProducts());
        if (didViewAttached()) {
            getView().hideProgress();
            getView().updateCount(getResult().getTotalItems());
            if(getResult().getPageNumber() == 1){
                getView().getContentView().scrollToPosition(0);
            }
        }
    }

    private void logSearchEvent() {
        if(requestParams.isLogSearchEvent()) {
            List<String> styleIds = new ArrayList<>();
            // Collects up to the first 5 style ids, or fewer if fewer products loaded. On page 1
            // this runs before the header is added, so the placeholder is not included.
            int count = Math.min(5, getResult().getProducts().size());
            for(int i=0; i<count; i++) {
                ProductVOTransform product = getResult().getProducts().get(i);
                styleIds.add(product.getStyleId());
            }
            String freeText = requestParams.getStylesListRequest().getFreeText();
            Map<String, Object> afValues = new HashMap<>();
            afValues.put("af_search_string", freeText);
            afValues.put("af_content_list", styleIds);
            AppsFlyerLib.getInstance().trackEvent(APPNucleus.getAppContext(), "af_search", afValues);
            Map<String, Object> eventValues = new HashMap<String, Object>();
            eventValues.put("Search_Query", freeText);
            AppsFlyerManager.logEvent(eventValues, "search");
        }
    }

    private void dispatchLoadStatusEvent(int statusType) {
        loadStatusEvent.getmExtra().putInt("TYPE", statusType);
        APPNucleus.getmDispatcher().dispatchEvent(loadStatusEvent);
    }

    @Override
    protected void onFail(int code, String message) {
        // A failure with nothing loaded shows the error, except code 2. Code 2 is logged to
        // analytics as "zero_result" with the request title. In both cases the code is sent as the
        // load status.
        if (getResult() == null || getResult().getProducts().size() == 0) {
            if(code != 2) {
                if (didViewAttached()) {
                    getView().showError(message, code);
                }
            }
            else {
                AnalyticsUtils.logGAEvent("zero_result", "land", request.getTitle(), null);
            }
            dispatchLoadStatusEvent(code);
        } else {
            // A failure after earlier pages loaded only hides the progress indicator on the last
            // item and keeps the list.
            if (getResult().hasItems()) {
                updateProgressVisibility(false);
            }
        }
    }

    private void updateProgressVisibility(boolean visible) {
        // The flag lives on the last product, which the adapter uses to show or hide the loading
        // row. Only that item is refreshed.
        getResult().getProducts().get(getResult().getProducts().size() - 1).progressVivibility = visible ? View.VISIBLE : View.GONE;
        notifyDataItemChanged(getResult().getProducts().size() - 1);
    }

    @Override
    protected void createInteractor(ProductListingArgument request) {
        interactor = new PLPInteractor(request, Schedulers.io(), getSubscriber());
    }

    private void handleScrollEvent(int direction) {
        int currentPosition = 0;
        if (getResult() != null) {
            // updateCount returns the capped last visible position, and that same value decides
            // whether to load the next page.
            currentPosition = getView().updateCount(getResult().getTotalItems());
            if (direction < 0) {
                hideItemCounter();
            } else if (direction > 0) {
                showItemCounter();
            }
            loadNextPageIfRequired(currentPosition);
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case PLPFragmentView.SCROLL_EVENT:
                handleScrollEvent(((CoreEvent) event).getmExtra().getInt("DATA"));
                break;
        }
    }

    @Override
    protected void retry() {
        // Reuses the stored request with its current page number, so a failed later page is
        // retried, not page 1.
        dispatchLoadStatusEvent(5);
        getView().showProgress("");
        load(request);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops listening while paused so a hidden screen ignores scrolls. The counter is hidden
        // because its snackbar is indefinite.
        APPNucleus.getmDispatcher().removeEventListener(PLPFragmentView.SCROLL_EVENT, this);
        hideItemCounter();
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener(PLPFragmentView.SCROLL_EVENT, this);
        if(getResult() != null) {
            // Refreshes the count text on return, because positions may have changed while paused.
            getView().updateCount(getResult().getTotalItems());
        }
    }

    private void hideItemCounter() {
        if (itemCounter != null) {
            itemCounter.dismiss();
        }
    }

    private void showItemCounter() {
        if (itemCounter != null) {
            itemCounter.show();
        }
    }
}
