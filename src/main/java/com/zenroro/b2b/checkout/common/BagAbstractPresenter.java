/*
 * Base presenter for bag screens. It loads the bag through the interactor with a shared params
 * object, then applies each result to the overview event, the bag count, the stored coupon and the
 * empty state. While resumed it listens for quantity changes and promo submissions. It reports
 * back by dispatching LOAD_STATUS_EVENT, the overview event, CART_ITEM_CLICK_EVENT with TYPE 3 and
 * SHOW_PROMO_DIALOG. params is assigned in loadContents and read by onFail, onComplete, refresh
 * and changePromotionIfNecessary, which all assume it is non-null. The coupon is carried from one
 * load to the next through the PREF_KEY_RECENT_COUPON preference.
 */
package com.zenroro.b2b.checkout.common;

import android.os.Bundle;
import android.widget.Toast;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.appbase.PresenterWithAdapter;
import com.zenroro.b2b.checkout.events.OverviewEvent;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.model.mybag.Overview;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.utils.AnalyticsUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BagAbstractPresenter<V extends BagFragmentView, T extends BagItemAbstract, A extends MyAbstractBagAdapter, R extends BagTransformAbstract, P extends BagRequestAbstract, I extends MyBagAbstractInteractor>
  extends PresenterWithAdapter<T, A, V, R, P, I>
  implements EventListener {

  /**
   * One event instance is reused, so each dispatch overwrites the overview carried by the previous
   * one.
   */
  protected final OverviewEvent overviewEvent = new OverviewEvent(null);
  /**
   * When this is true and the next result has an overview, onComplete clears it and dispatches a
   * TYPE 3 bag-item click. The fragment answers with changePromotionIfNecessary(null, false),
   * which reloads without a coupon.
   */
  public boolean isProceedwithoutCouponClick;
  protected final CoreEvent loadStatusEvent =
    new CoreEvent("LOAD_STATUS_EVENT", new Bundle());
  protected P params;
  protected boolean destroyInteractor = true;
  /**
   * Set by changePromotionIfNecessary; true only for PROMO_SUBMIT_EVENT. onComplete consumes it
   * once to show the coupon toast and log the coupon outcome.
   */
  protected boolean showCouponResponse = false;

  public void setDestroyInteractor(boolean destroyInteractor) {
    this.destroyInteractor = destroyInteractor;
  }

  /**
   * Records the index and also turns refresh-on-resume off, so that checkStatusAndLoad takes the
   * pending-index branch instead of refreshing.
   */
  public void setRefreshOnResume(int pendingIndex) {
    interactor.setPendingIndex(pendingIndex);
    interactor.setRefreshOnResume(false);
  }

  public void setRefreshOnResume(boolean refreshOnResume) {
    interactor.setRefreshOnResume(refreshOnResume);
  }

  public void dispatchOverviewChangedEvent(Overview overview) {
    overviewEvent.setOverview(overview);
    APPNucleus.getmDispatcher().dispatchEvent(overviewEvent);
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (getResult() == null) {
      // The first load shows progress with an empty message; later loads keep the old content and
      // show progress without a message. Load status 5 is then dispatched either way.
      getView().showProgress("");
    } else {
      getView().showProgressWithoutMessage();
    }
    dispatchLoadstatusEvent(5);
  }

  @Override
  protected void onFail(int errorCode, String errorMessage) {
    // Resetting the flag here keeps a failed promotions load from opening the promotions dialog
    // after a later success.
    params.setApplicablePromotions(false);
    if (errorCode == 4) {
      APPNucleus.getmDispatcher()
          .dispatchEvent(
              new CoreEvent("SHOW_LOGIN_VIEW", null));
    }
    if (didViewAttached()) {
      // With no previous result, the full error view is shown. Otherwise the old bag stays on
      // screen, the listeners get its overview again, and the error appears only as a toast.
      if (getResult() == null) {
        getView().showError(errorMessage, errorCode);
      } else {
        dispatchOverviewChangedEvent(getResult().getOverView());
        adapter.notifyDataSetChanged();
        getView().hideProgress();
        Toast.makeText(getView().getView().getContext(), errorMessage, Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  protected void onComplete() {
    super.onComplete();
    if (isProceedwithoutCouponClick && getResult().getOverView() != null) {
      isProceedwithoutCouponClick = false;
      CoreEvent event = new CoreEvent(BagAbstractFragment.CART_ITEM_CLICK_EVENT, new Bundle());
      event.getmExtra().putInt("TYPE", 3);
      APPNucleus.getmDispatcher().dispatchEvent(event);
    }
    // The flag is cleared right after dispatch, so the dialog opens once per
    // loadWithApplicablePromotions call.
    if (params.isApplicablePromotions()) {
      APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(BagAbstractFragment.SHOW_PROMO_DIALOG, null));
      params.setApplicablePromotions(false);
    }
    dispatchOverviewChangedEvent(getResult().getOverView());
    MyAccountManager.getInstance().setBagCount(getResult().getBagCount());
    // Both branches store couponCode, and a rejected coupon is then cleared from the preference so
    // refresh() does not resend it.
    if (getResult().getOverView() != null) {
      if (getResult().getOverView().isCouponApplied) {
        APPNucleus.getAppPreferences()
            .put("PREF_KEY_RECENT_COUPON", getResult().getOverView().couponCode);
      } else {
        APPNucleus.getAppPreferences()
            .put("PREF_KEY_RECENT_COUPON", getResult().getOverView().couponCode);
      }
      // A non-null invalidReasonMessage marks the coupon as rejected. The coupon_failed event
      // reads the request's coupon before it is cleared below, so those two steps must stay in
      // this order.
      if (getResult().getOverView().invalidReasonMessage != null) {
        if (showCouponResponse) {
          if (didViewAttached()) {
            Toast.makeText(getView().getView().getContext(), getResult().getOverView().invalidReasonMessage, Toast.LENGTH_SHORT).show();
            Map<String, Object> eventValues = new HashMap<>();
              eventValues.put("Coupon_Code_Applied_Name", params.getRequestBody().getCouponCode());
            AppsFlyerManager.logEvent(eventValues, "coupon_failed");
          }
          showCouponResponse = false;
        }
        params.getRequestBody().setCouponCode("");
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_COUPON", "");
      } else {
        // Accepted coupon: the toast depends on an attached view, but the coupon_successful event
        // is logged either way.
        if (showCouponResponse) {
          if (didViewAttached()) {
            Toast.makeText(getView().getView().getContext(), "Woot! You just got a discount.", Toast.LENGTH_SHORT).show();
          }
          Map<String, Object> eventValues = new HashMap<>();
          eventValues.put("Coupon_Code_Applied", params.getRequestBody().getCouponCode());
          eventValues.put("Coupon_Code_Applied_Amount", getResult().getOverView().discounts);
          AppsFlyerManager.logEvent(eventValues, "coupon_successful");
          showCouponResponse = false;
        }
      }
    } else {
      // Without an overview, only the request's coupon is cleared; the stored preference keeps its
      // value.
      params.getRequestBody().setCouponCode("");
    }
    // Error code 2 is the code BagFragmentView shows as the empty-bag panel.
    if (!getResult().hasItems()) {
      if (didViewAttached()) {
        handleEmptyBag();
      }
    }
  }

  protected void handleEmptyBag() {
    getView().showError("That\u2019s one really empty bag...", 2);
  }

  protected void dispatchLoadstatusEvent(int event) {
    loadStatusEvent.getmExtra().putInt("TYPE", event);
    APPNucleus.getmDispatcher().dispatchEvent(loadStatusEvent);
  }

  /**
   * A null coupon is sent as "". This calls load directly, so the params object is reused rather
   * than replaced.
   */
  public void changePromotionIfNecessary(String couponCode, boolean showCouponResponse) {
    this.showCouponResponse = showCouponResponse;
    P params = this.params;
    params.getRequestBody().setProducts(null);
    if (couponCode == null) {
      params.getRequestBody().setCouponCode("");
    } else {
      params.getRequestBody().setCouponCode(couponCode);
    }
    params.setType(BagRequestAbstract.UPDATE);
    load(params);
  }


  @Override
  public void onPause() {
    super.onPause();
    APPNucleus.getmDispatcher().removeEventListener("SHIPPING_OPTIONS_CHANGED_EVENT",
        this);
    APPNucleus.getmDispatcher()
        .removeEventListener("PROMO_SUBMIT_EVENT", this);
  }

  @Override
  public void onResume() {
    super.onResume();
    APPNucleus.getmDispatcher().addEventListener("SHIPPING_OPTIONS_CHANGED_EVENT",
        this);
    APPNucleus.getmDispatcher()
        .addEventListener("PROMO_SUBMIT_EVENT", this);
    // Sending the overview again on resume gives listeners that registered in the meantime the
    // current totals.
    if (getResult() != null && getResult().getOverView() != null) {
      dispatchOverviewChangedEvent(getResult().getOverView());
    }
    // No load starts while a request is still running.
    if (interactor == null || !interactor.hasActiveSubscription())
      checkStatusAndLoad();
  }

  public void loadWithApplicablePromotions() {
    params.setApplicablePromotions(true);
    checkStatusAndLoad();
  }

  /**
   * With no result yet, the bag is loaded unless a request is running. With a result, it refreshes
   * if refresh-on-resume is set; otherwise it handles a pending index, then resets it to -1. The
   * flag is set back to true at the end, so the next resume refreshes unless
   * setRefreshOnResume(int) turns it off again.
   */
  protected void checkStatusAndLoad() {
    if (interactor.getResult() == null) {
      if (!interactor.hasActiveSubscription()) {
        loadContents(params);
      }
    } else {
      if (interactor.isRefreshOnResume()) {
        refresh();
      } else if (interactor.getPendingIndex() != -1) {
        if (MyAccountManager.getInstance().isLoggedIn() && getDataProvider() != null) {
          removeItem(interactor.getPendingIndex(), true);
        } else {
          refresh();
        }
        interactor.setPendingIndex(-1);
      }
    }
    setRefreshOnResume(true);
  }

  /**
   * Clears the products, restores the last stored coupon and fetches, so that the reloaded bag
   * keeps the coupon from the last result.
   */
  protected void refresh() {
    params.getRequestBody().setProducts(null);
    setCouponCode();
    params.setType(BagRequestAbstract.FETCH);
    loadContents(params);
  }

  protected void setCouponCode() {
    String coupoCode =
        APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_COUPON", "");
    // A null preference value is sent as "".
    params.getRequestBody().setCouponCode(coupoCode != null ? coupoCode : "");
  }

  @Override
  public void onEvent(Event event) {
    super.onEvent(event);
    switch (event.getType()) {
      case "SHIPPING_OPTIONS_CHANGED_EVENT":
        AppsFlyerManager.logEvent("edit_bag");
        updateParams(((CoreEvent) event).getmExtra());
        break;
      case "PROMO_SUBMIT_EVENT":
        changePromotionIfNecessary(((CoreEvent) event).getmExtra().getString("DATA"), true);
        break;
    }
  }

  /**
   * Only TYPE QUANTITY is handled, and TYPE must be present because a switch on a null String
   * throws. A positive DATA such as 1 is logged as "plus"; 0 or -1 is logged as "min".
   */
  protected void updateParams(Bundle bundle) {
    switch (bundle.getString("TYPE")) {
      case "QUANTITY":
        int data = bundle.getInt("DATA");
        AnalyticsUtils.logGAEvent(getEventCategory(), "qty", data > 0 ? "plus" :"min", null);
        updateQuantityForPositionAndLoad(bundle);
        break;
    }
  }

  abstract protected void updateQuantityForPositionAndLoad(Bundle bundle);
  abstract protected String getEventCategory();
  abstract public void removeItem(int pendingIndex, boolean moveToFav);
  @Override
  @SuppressWarnings("unchecked")
  public R getResult() {
    // An unchecked cast; the stored result must be of the subclass's transform type.
    return (R) super.getResult();
  }
  /**
   * The only place params is replaced; every later reload reuses this object.
   */
  public void loadContents(P params) {
    this.params = params;
    load(params);
  }
}
