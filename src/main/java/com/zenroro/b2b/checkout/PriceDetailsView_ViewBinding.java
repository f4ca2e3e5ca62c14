/*
 * Binds a PriceDetailsView's fields to views in its layout and connects clicks and touches to its
 * handler methods. The checkout button, overview toggle, loader overlay, price container and the
 * two promo views each get a click listener, and the loader overlay also gets a touch listener.
 * unbind nulls every field and removes each listener it attached, and it can run only once.
 */
package com.zenroro.b2b.checkout;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class PriceDetailsView_ViewBinding implements Unbinder {
  private PriceDetailsView target;

  private View view2131362019;

  private View view2131362494;

  private View view2131362358;

  private View view2131362551;

  private View view2131362586;

  private View view2131362618;

  /**
   * Every lookup throws if its id is missing, and each castView or findRequiredViewAsType throws
   * if the view has another type, so the layout must match these ids and types.
   */
  public PriceDetailsView_ViewBinding(final PriceDetailsView target, View source) {
    this.target = target;

    View view;
    target.promoProgress = Utils.findRequiredViewAsType(source, R.id.promo_progress, "field 'promoProgress'", ProgressBar.class);
    target.promotionHolder = Utils.findRequiredView(source, R.id.promotion_interaction_container, "field 'promotionHolder'");
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    view = Utils.findRequiredView(source, R.id.check_out_button, "field 'checkoutButton' and method 'onCheckoutClick'");
    target.checkoutButton = Utils.castView(view, R.id.check_out_button, "field 'checkoutButton'", CustomTextView.class);
    view2131362019 = view;
    // The debouncing listener lets a burst of taps reach onCheckoutClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckoutClick();
      }
    });
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.overview_toggle, "field 'controlHandle' and method 'onChange'");
    target.controlHandle = Utils.castView(view, R.id.overview_toggle, "field 'controlHandle'", AppCompatCheckBox.class);
    view2131362494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange();
      }
    });
    // The overlay gets both a click listener and a touch listener; the touch listener's result
    // decides whether a touch is consumed.
    view = Utils.findRequiredView(source, R.id.loader_overlay, "field 'holder', method 'onOverlayClick', and method 'onTouch'");
    target.holder = view;
    view2131362358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClick();
      }
    });
    // The touch listener returns whatever the target's onTouch returns, which is true, so the
    // overlay swallows touches.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch();
      }
    });
    view = Utils.findRequiredView(source, R.id.price_details_container, "field 'priceContainer' and method 'onClick'");
    target.priceContainer = Utils.castView(view, R.id.price_details_container, "field 'priceContainer'", RelativeLayout.class);
    view2131362551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.checkoutHeader = Utils.findRequiredViewAsType(source, R.id.checkout_view_header, "field 'checkoutHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.promotion_applied, "field 'promotion' and method 'onPromoClick'");
    target.promotion = Utils.castView(view, R.id.promotion_applied, "field 'promotion'", AppCompatCheckedTextView.class);
    view2131362586 = view;
    // Both promo views route to the same handler and pass the tapped view, which the handler tells
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_promo, "field 'removeCTA' and method 'onPromoClick'");
    target.removeCTA = Utils.castView(view, R.id.remove_promo, "field 'removeCTA'", AppCompatImageView.class);
    view2131362618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PriceDetailsView target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoProgress = null;
    target.promotionHolder = null;
    target.shadow = null;
    target.checkoutButton = null;
    target.totalPrice = null;
    target.controlHandle = null;
    target.holder = null;
    target.priceContainer = null;
    target.checkoutHeader = null;
    target.promotion = null;
    target.removeCTA = null;

    // The listeners are cleared so these views no longer call into the unbound PriceDetailsView.
    view2131362019.setOnClickListener(null);
    view2131362019 = null;
    view2131362494.setOnClickListener(null);
    view2131362494 = null;
    view2131362358.setOnClickListener(null);
    // The overlay is the only view that also had a touch listener, so that listener is removed as
    // well.
    view2131362358.setOnTouchListener(null);
    view2131362358 = null;
    view2131362551.setOnClickListener(null);
    view2131362551 = null;
    view2131362586.setOnClickListener(null);
    view2131362586 = null;
    view2131362618.setOnClickListener(null);
    view2131362618 = null;
  }
}
