/*
 * Drives the paged transaction list. It creates an interactor for each request on the IO
 * scheduler, exposes the current result's items to the adapter, and loads the next page as the
 * user scrolls. Scrolls arrive as SCROLL_EVENT through the app dispatcher. The listener is added
 * in onResume and removed in onPause, so paging reacts only while the screen is resumed. After a
 * load, a page-1 result scrolls the list back to the top.
 */
package com.zenroro.b2b.myloyalty.loyaltytransaction;

import com.zenroro.b2b.appbase.PresenterWithAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.myloyalty.business.LoyaltyTransactionItem;
import com.zenroro.b2b.myloyalty.business.LoyaltyTransactionParams;
import com.zenroro.b2b.myloyalty.business.LoyaltyTransactionTransform;

import java.util.List;

import rx.schedulers.Schedulers;

public class LoyaltyTransactionPresenter extends PresenterWithAdapter<LoyaltyTransactionItem, LoyaltyTransactionAdapter, LoyaltyTransactionView,
        LoyaltyTransactionTransform, LoyaltyTransactionParams, LoyaltyTransactionInteractor> {
    @Override
    protected LoyaltyTransactionAdapter getAdapter() {
        return new LoyaltyTransactionAdapter(getView().getContentView().getContext());
    }

    @Override
    protected List<LoyaltyTransactionItem> getDataProvider() {
        // Null until a result arrives; after that, the items of the current result.
        return getResult() == null ? null : getResult().getLoyaltyTransactionItems();
    }

    @Override
    protected void createInteractor(LoyaltyTransactionParams requestParams) {
        interactor = new LoyaltyTransactionInteractor(requestParams, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void retry() {
        // Reloads with the same requestParams, including whatever page was last set on them.
        load(requestParams);
    }

    @Override
    public void bindView(LoyaltyTransactionView loyaltyTransactionView) {
        super.bindView(loyaltyTransactionView);
    }

    @Override
    protected void onComplete() {
        super.onComplete();
        // Only a page-1 result resets the scroll position, so loading later pages keeps the user's
        // place.
        if(didViewAttached() && getResult().getPageNumber() == 1)
            getView().getContentView().scrollToPosition(0);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case "SCROLL_EVENT":
                // The view puts the vertical scroll delta in the event extras under DATA.
                handleScrollEvent(((CoreEvent) event).getmExtra().getInt("DATA"));
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("SCROLL_EVENT",
                this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("SCROLL_EVENT", this);
    }

    private void handleScrollEvent(int dy) {
        if (getResult() != null) {
            // updateCount gives the last visible position, capped at the loaded rows, and that
            // position drives the paging check.
            loadNextPageIfRequired(getView().updateCount(getResult().getTotalItems()));
        }
    }

    /**
     * Loads the next page only when pages remain, no request is running, and the last visible
     * position is near the end. Example: with 22 adapter rows, total is 21 and the test is 19 <=
     * lastItemPosition + 1, so it fires from position 18 on. At page 3 of 3 nothing loads.
     */
    public void loadNextPageIfRequired(int lastItemPosition) {
        int shift = 2;
        int total = adapter.getItemCount() - 1;
        int allowedThreshold = 2;

        if (getResult().getPageNumber() != getResult().getTotalPages() && ((total - shift) <= (lastItemPosition + (allowedThreshold - 1))) && !interactor.hasActiveSubscription())
            {
                getView().showProgressWithoutMessage();
                // The page is written into the shared requestParams before load, so a later retry
                // repeats this page.
                requestParams.setPage(getResult().getPageNumber() + 1);
                load(requestParams);
        }
    }
}
