/*
 * Base fragment for bag screens that turns app-wide dispatcher events into presenter calls, a
 * promotions dialog, a login flow or analytics logging. It listens only between onResume and
 * onPause, so events dispatched while it is paused never reach it. Every handler casts the
 * presenter field to BagAbstractPresenter, so a subclass must supply a presenter of that type.
 * Checkout started before login is resumed in onActivityResult, while a move-to-favourites started
 * before login is finished by the presenter through its pending index. Subclasses supply the
 * checkout step and the analytics category.
 */
package com.zenroro.b2b.checkout.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.R;
import com.zenroro.b2b.appbase.MVPFragmentWithEventHelper;
import com.zenroro.b2b.checkout.promotions.PromoDialog;
import com.zenroro.b2b.common.ProductEventHelper;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.core.mvp.view.ViewStateView;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class BagAbstractFragment<VS extends Parcelable, V extends ViewStateView<VS>, P extends BasePresenter<V>, EH extends ProductEventHelper>
        extends MVPFragmentWithEventHelper<VS, V, P, EH> {

  protected final CheckoutViewStatusEvent viewStatusEvent =
      new CheckoutViewStatusEvent("CHECKOUT_VIEW_STATUS_EVENT", null);
  public static final String CART_ITEM_CLICK_EVENT = "CART_ITEM_CLICK_EVENT";
  public static final String SHOW_PROMO_DIALOG = "SHOW_PROMO_DIALOG";
  /**
   * Request codes for the login screen. Only LOGIN_REQUEST_CHECKOUT is checked in
   * onActivityResult. A favourite login is followed up by the presenter's checkStatusAndLoad
   * instead, which reads the pending index when the screen resumes.
   */
  static final int LOGIN_REQUEST_FAVOURITE = 1;
  static final int LOGIN_REQUEST_CHECKOUT = 3;

  @Override
  public void onResume() {
    super.onResume();
    // Registering in onResume and removing the same four types in onPause keeps the fragment from
    // handling events while it is off screen.
    APPNucleus.getmDispatcher().addEventListener(CART_ITEM_CLICK_EVENT, this);
    APPNucleus.getmDispatcher().addEventListener("SHIPPING_OPTIONS_CHANGED_EVENT",
        this);
    APPNucleus.getmDispatcher().addEventListener(SHOW_PROMO_DIALOG, this);
    APPNucleus.getmDispatcher()
        .addEventListener("OVERVIEW_SHOW_EVENT", this);
  }

  @Override
  public void onPause() {
    super.onPause();
    APPNucleus.getmDispatcher().removeEventListener(CART_ITEM_CLICK_EVENT, this);
    APPNucleus.getmDispatcher().removeEventListener("SHIPPING_OPTIONS_CHANGED_EVENT",
        this);
    APPNucleus.getmDispatcher().removeEventListener(SHOW_PROMO_DIALOG, this);
    APPNucleus.getmDispatcher()
        .removeEventListener("OVERVIEW_SHOW_EVENT", this);
  }

  @Override
  protected boolean hasOptionMenu() {
    return true;
  }

  @Override
  protected int getMenu() {
    return 0;
  }

  @Override
  public void onEvent(Event event) {
    super.onEvent(event);
    // Each case except OVERVIEW_SHOW_EVENT expects a CoreEvent and reads its extras bundle.
    switch (event.getType()) {
      case CART_ITEM_CLICK_EVENT:
        handleBagItemClickEvent(((CoreEvent) event).getmExtra());
        break;
      case "SHIPPING_OPTIONS_CHANGED_EVENT":
        handleRemoveEvent(((CoreEvent) event).getmExtra());
        break;
      case SHOW_PROMO_DIALOG:
        BagAbstractPresenter presenter = (BagAbstractPresenter) this.presenter;
        PromoDialog dialog = new PromoDialog();
        Bundle promoBundle = new Bundle();
        // Promotions are attached only when the result has an applicable promo; otherwise the
        // dialog gets an empty bundle. The raw cast needs the promotions list to be an ArrayList
        // at runtime, or it throws ClassCastException.
        if (presenter.getResult().hasApplicablePromo()) {
          promoBundle.putParcelableArrayList("ARGUMENTS",
              (ArrayList) presenter.getResult().getPromotions());
        }
        dialog.setArguments(promoBundle);
        dialog.setStyle(0, R.style.AppTheme);
        // Needs the fragment to be attached to an activity, since it uses that activity's support
        // fragment manager.
        dialog.show(this.getActivity().getSupportFragmentManager(), dialog.getTag());
        break;
      case "OVERVIEW_SHOW_EVENT":
        AnalyticsUtils.logGAEvent(getEventCategory(), "det_promo", null, null);
        break;
    }
  }

  /**
   * Handles the fragment's share of SHIPPING_OPTIONS_CHANGED_EVENT, the TYPE values REMOVE and
   * FAVOURITE; the presenter handles QUANTITY. Any other TYPE is ignored. TYPE must be present,
   * because equals is called on it.
   */
  private void handleRemoveEvent(Bundle bundle) {
    int position = bundle.getInt("POSITION");
    final BagAbstractPresenter presenter = (BagAbstractPresenter) this.presenter;
    if (bundle.getString("TYPE").equals("REMOVE")) {
      // The item is read before removeItem runs, so the analytics below capture its fields
      // whatever removeItem does to the list.
      final BagItemAbstract selectedProduct =
          (BagItemAbstract) presenter.getResult().getItems().get(position);
      presenter.removeItem(position, false);
      // The same removal is logged twice: once with af_ content keys through trackEvents, and once
      // with product, size and quantity keys through logEvent.
      Map<String, Object> eventValues = new HashMap<>();
      eventValues.put("af_content_id", selectedProduct.getProductId() );
      eventValues.put("af_content", selectedProduct.getBrandName());
      eventValues.put("af_content_type", "Fashion");
      AppsFlyerManager.trackEvents("remove_from_cart", eventValues);
      Map<String, Object> fireBaseKeys = new HashMap<String, Object>();
      fireBaseKeys.put("Product_Id", selectedProduct.getSkuId());
      fireBaseKeys.put("Brand", selectedProduct.getBrandName());
      fireBaseKeys.put("Quantity", selectedProduct.getSelectedQuantity());
      fireBaseKeys.put("Size_Selected", selectedProduct.getSize());
      fireBaseKeys.put("Product_Name", selectedProduct.getProductName());
      fireBaseKeys.put("Style_Id", selectedProduct.getStyleId());
      AppsFlyerManager.logEvent(fireBaseKeys,"RemoveFromBag");
    } else if (bundle.getString("TYPE").equals("FAVOURITE")) {
      checkLoginAndProceed(position, bundle.getString("SKU_ID"));
    }
  }

  /**
   * If the user is logged in, the item is moved to favourites right away. Otherwise the position
   * is parked as the interactor's pending index and refresh-on-resume is turned off. For example,
   * position 2 becomes pending index 2, and after login checkStatusAndLoad calls removeItem(2,
   * true), or refresh() if the user is still logged out, then resets the index to -1.
   */
  private void checkLoginAndProceed(final int position, final String skuId) {
    if (AuthenticationManager.getInstance().isLoggedin()) {
      ((BagAbstractPresenter) presenter).removeItem(position, true);
    } else {
      ((BagAbstractPresenter) presenter).setRefreshOnResume(position);
      ((BagAbstractPresenter) presenter).setDestroyInteractor(false);
      startLoginActivityForResult(LOGIN_REQUEST_FAVOURITE,
          new LoginActivityArgument(LoginActivityArgument.LOGIN,
              LoginActivityArgument.LOGIN_TO_MOVE_TO_FAVORITE,
              new LoginActivityArgument.MoveToFavoritesRequest("", "PRODUCT", skuId)));
    }
  }

  private void startLoginActivityForResult(int requestCode, LoginActivityArgument argument) {
    Intent intent = new Intent(getActivity(), LoginActivity.class);
    intent.putExtra("ARGUMENTS", argument);
    startActivityForResult(intent, requestCode);
  }

  /**
   * TYPE holds the check-out button id or a small code. Code 3 comes from the presenter's
   * onComplete and reloads with the coupon cleared. Code 2 reloads with applicable promotions,
   * which leads onComplete to show the promotions dialog. Other values are ignored.
   */
  private void handleBagItemClickEvent(Bundle bundle) {
    BagAbstractPresenter presenter;
    presenter = (BagAbstractPresenter) this.presenter;
    int eventType = bundle.getInt("TYPE");
    switch (eventType) {
      case R.id.check_out_button:
        // A logged-out user is sent to login with LOGIN_REQUEST_CHECKOUT, and onActivityResult
        // continues the checkout.
        if (AuthenticationManager.getInstance().isLoggedin()) {
          AnalyticsUtils.logGAEvent(getEventCategory(), "checkout", null, null);
          onCheckOut();
        } else {
          startLoginActivityForResult(LOGIN_REQUEST_CHECKOUT,
              new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_TO_CHECKOUT));
        }
        break;
      case 3:
        presenter.changePromotionIfNecessary(null, false);
        break;
      case 2:
        presenter.loadWithApplicablePromotions();
        break;
      default:
        break;
    }
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // This checks the login state, not resultCode, so checkout goes ahead whenever the user is
    // logged in after returning from the checkout login request.
    if (AuthenticationManager.getInstance().isLoggedin() && requestCode == LOGIN_REQUEST_CHECKOUT) {
      onCheckOut();
    }
  }

  protected abstract void onCheckOut();

  protected abstract String getcheckoutAction();

  protected abstract String getEventCategory();

}
