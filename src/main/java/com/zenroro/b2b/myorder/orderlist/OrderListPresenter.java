/*
 * Drives paged loading of the order list. loadIfRequired requests page 1 once. While the presenter
 * is resumed it listens for scroll and retry events: scrolling near the end of the loaded rows
 * requests the next page unless one is already loading, and retry reloads the page that failed.
 * Progress shows as a full-screen indicator while the list is empty and otherwise as the flag on
 * the list's last row.
 */
package com.zenroro.b2b.myorder.orderlist;

import android.view.View;

import com.zenroro.b2b.appbase.PresenterWithAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class OrderListPresenter extends PresenterWithAdapter<OrderListVO, OrderListAdapter, OrderListView, OrderListResult, Integer, OrderListInteractor> implements EventListener {

  /**
   * The highest page requested so far. It stays 0 until the first load, which is what
   * loadIfRequired checks for.
   */
  private int currentPage = 0;

  /**
   * The page whose last request failed, reloaded by retry. 0 means no failure yet.
   */
  private int failedPage = 0;

  @Override
  protected OrderListAdapter getAdapter() {
    return new OrderListAdapter(getView().getView().getContext(), picassoTag);
  }

  @Override
  protected List<OrderListVO> getDataProvider() {
    if (getResult() != null) {
      return getResult().getList();
    }
    return new ArrayList<>();
  }

  @Override
  protected void createInteractor(Integer key) {
    interactor = new OrderListInteractor(key, Schedulers.io(), getSubscriber());
    // Every load goes through here, so currentPage matches the page of the newest request.
    currentPage = key;
    getView().showProgress("");
  }

  @Override
  public void onPause() {
    super.onPause();
    // Listeners are registered only between onResume and onPause, so events sent while paused are
    // not handled.
    APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
    APPNucleus.getmDispatcher().removeEventListener("SCROLL_EVENT", this);
  }

  @Override
  public void onResume() {
    super.onResume();
    APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
    APPNucleus.getmDispatcher().addEventListener("SCROLL_EVENT", this);
  }


  @Override
  public void onEvent(Event event) {
    super.onEvent(event);

    switch (event.getType()) {
      case "RETRY_BUTTON_CLICK":
        retry();
        break;
      case "SCROLL_EVENT":

        // Treats each page as ten rows and loads ahead when the last visible row is within three
        // of the loaded count. With currentPage 1, position 7 gives 7+3 >= 10, so page 2 is
        // requested unless currentPage already equals getTotalPages.
        if (getResult() != null && getResult().getTotalPages() != currentPage && getView().getLastVisibleItemPosition() + 3 >= (currentPage * 10)) {
          // An active subscription means a page is still loading, so repeated scroll events do not
          // advance currentPage twice.
          if (!interactor.hasActiveSubscription()) {
            currentPage++;
            updateProgressVisibility(true);
            load(currentPage);
          }
        }
        break;


    }
  }


  protected void loadIfRequired() {
    if (currentPage == 0) {
      currentPage = 1;
      load(1);
    }
  }

  private void updateProgressVisibility(boolean show) {
    // With rows present, the progress flag is set on the last row and only that row is redrawn.
    // With no rows, the view-level progress is used instead.
    if (getResult() != null && !getResult().getList().isEmpty()) {
      int position = getResult().getList().size() - 1;
      getResult().getList().get(position).setProgressVisibility(show ? View.VISIBLE : View.GONE);
      adapter.notifyItemChanged(position);
    } else {
      if (show) {
        getView().showProgress("");
      } else {
        getView().hideProgress();
      }
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onComplete() {
    super.onComplete();
    if (!didViewAttached()) {
      return;
    }
    updateProgressVisibility(false);
  }

  @Override
  protected void retry() {
    getView().showProgress("");
    // Example: page 3 fails, so onFail leaves currentPage at 2 and failedPage at 3, and retry
    // restores page 3 and reloads it.
    if (failedPage > 0) {
      currentPage = failedPage;
    }
    load(currentPage);

  }

  @Override
  protected void onFail(int code, String error) {
    super.onFail(code, error);

    if (didViewAttached() && getResult() != null && !getResult().getList().isEmpty()) {
      updateProgressVisibility(false);
    }
    failedPage = currentPage;
    // A failed first page is not rolled back below 1, so it is retried as page 1.
    if (currentPage > 1) {
      currentPage--;
    }
  }
}
