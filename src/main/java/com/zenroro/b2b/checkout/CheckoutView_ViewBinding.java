/*
 * Connects a CheckoutView to its layout. The constructor looks up each required child view by id
 * and writes it into the view's fields. It also wires the shipping header and the place-order
 * button to the view's click handlers. unbind reverses all of this. The parent class binds its
 * toolbar views first and releases them last, so this class's own bindings live within the
 * parent's lifetime. Each clickable view is kept in its own field so that unbind can detach its
 * listener later.
 */
package com.zenroro.b2b.checkout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.common.ToolBarView_ViewBinding;
import com.zenroro.b2b.views.CustomTextView;

public class CheckoutView_ViewBinding extends ToolBarView_ViewBinding {
  private CheckoutView target;

  private View view2131362693;

  private View view2131362544;

  /**
   * Each lookup throws if its id is missing from source, so the layout must contain every view
   * listed here.
   */
  public CheckoutView_ViewBinding(final CheckoutView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.overviewBackground = Utils.findRequiredView(source, R.id.overview_background, "field 'overviewBackground'");
    target.authenticationErrorHolder = Utils.findRequiredView(source, R.id.authentication_error_view, "field 'authenticationErrorHolder'");
    target.shippingHeder = Utils.findRequiredView(source, R.id.shipping_header_holder, "field 'shippingHeder'");
    view = Utils.findRequiredView(source, R.id.shipping_header, "field 'shiipingHeader' and method 'onShippingClick'");
    target.shiipingHeader = view;
    view2131362693 = view;
    // The debouncing listener lets a burst of quick repeated taps reach onShippingClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShippingClick();
      }
    });
    target.paymentHeader = Utils.findRequiredView(source, R.id.payment_header, "field 'paymentHeader'");
    view = Utils.findRequiredView(source, R.id.place_order_cta, "field 'placeOrderCTA' and method 'onPlaceOrderClickClick'");
    // The click listener goes on the raw view, while the field gets the same view cast to
    // CustomTextView; the cast throws if the layout uses another view type.
    target.placeOrderCTA = Utils.castView(view, R.id.place_order_cta, "field 'placeOrderCTA'", CustomTextView.class);
    view2131362544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceOrderClickClick();
      }
    });
  }

  @Override
  public void unbind() {
    CheckoutView target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.overviewBackground = null;
    target.authenticationErrorHolder = null;
    target.shippingHeder = null;
    target.shiipingHeader = null;
    target.paymentHeader = null;
    target.placeOrderCTA = null;

    // Removing the listeners stops these views from holding handlers that call back into the
    // CheckoutView.
    view2131362693.setOnClickListener(null);
    view2131362693 = null;
    view2131362544.setOnClickListener(null);
    view2131362544 = null;

    // The parent is unbound only after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
