/*
 * Wires OrderConfirmationActivityView's ButterKnife-annotated fields and click handler to views in
 * a given source hierarchy. The constructor looks up each required view by id and casts it to the
 * field's type. It attaches debounced listeners to order_id and track_order_cta, both calling the
 * target's onClick. unbind reverses this once: it clears the fields and listeners, then the parent
 * bindings, and throws if called again.
 */
package com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.myaccount.base.ClosableTitleView_ViewBinding;
import com.zenroro.b2b.views.CustomTextView;

public class OrderConfirmationActivityView_ViewBinding extends ClosableTitleView_ViewBinding {
  /**
   * Null after unbind; it marks the bindings as already cleared.
   */
  private OrderConfirmationActivityView target;

  private View orderIdView;

  private View trackOrderView;

  public OrderConfirmationActivityView_ViewBinding(OrderConfirmationActivityView target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // order_id is both a bound field and a click source, so the view is kept here to remove its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.order_id, "field 'orderID' and method 'onClick'");
    target.orderID = Utils.castView(view, R.id.order_id, "field 'orderID'", CustomTextView.class);
    orderIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // findRequiredViewAsType throws if the layout lacks the id or the view is of a different type.
    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.order_place_holder, "field 'placeHolder'", AppCompatImageView.class);
    target.notificationText = Utils.findRequiredViewAsType(source, R.id.notification_text, "field 'notificationText'", CustomTextView.class);
    target.storePickUpHeader = Utils.findRequiredViewAsType(source, R.id.store_pickup_header, "field 'storePickUpHeader'", CustomTextView.class);
    target.storePickUpText = Utils.findRequiredViewAsType(source, R.id.store_pickup_text, "field 'storePickUpText'", CustomTextView.class);
    target.txvLoyaltyPoints = Utils.findRequiredViewAsType(source, R.id.txv_loyalty_order_confirm, "field 'txvLoyaltyPoints'", AppCompatTextView.class);
    target.loyaltyConfirm = Utils.findRequiredView(source, R.id.loyalty_confirm_lyt, "field 'loyaltyConfirm'");
    // track_order_cta has no field; only its listener is bound, to the same onClick as order_id.
    view = Utils.findRequiredView(source, R.id.track_order_cta, "method 'onClick'");
    trackOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmationActivityView target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderID = null;
    target.placeHolder = null;
    target.notificationText = null;
    target.storePickUpHeader = null;
    target.storePickUpText = null;
    target.txvLoyaltyPoints = null;
    target.loyaltyConfirm = null;

    orderIdView.setOnClickListener(null);
    orderIdView = null;
    trackOrderView.setOnClickListener(null);
    trackOrderView = null;

    // The parent bindings are cleared last, after this class's own.
    super.unbind();
  }
}
