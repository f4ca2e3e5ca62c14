/*
 * Binds the views of one delivery-option row to a ShippingItemViewHolder and wires its click
 * handlers. The prefix and the option label both trigger onShippingOptionClick, and the main
 * call-to-action button triggers onEditButtonClick. The clickable views are kept in fields only so
 * that unbind can detach their listeners afterwards.
 */
package com.zenroro.b2b.checkout.shipping;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public final class ShippingOptionsAdapter$ShippingItemViewHolder_ViewBinding implements Unbinder {
  private ShippingOptionsAdapter.ShippingItemViewHolder target;

  /**
   * Holds the main call-to-action view. It is not a holder field, so this reference is the only
   * way to clear its listener later.
   */
  private View view2131362368;

  private View view2131362696;

  private View view2131362695;

  public ShippingOptionsAdapter$ShippingItemViewHolder_ViewBinding(
      final ShippingOptionsAdapter.ShippingItemViewHolder target, View source) {
    this.target = target;

    View view;
    // Both the check-mark prefix and the label call the same handler, so tapping either one
    // selects the option. DebouncingOnClickListener ignores a second click that arrives before the
    // first one has been handled.
    view = Utils.findRequiredView(source, R.id.shipping_option_prefix, "field 'prefix' and method 'onShippingOptionClick'");
    target.prefix = Utils.castView(view, R.id.shipping_option_prefix, "field 'prefix'", AppCompatCheckedTextView.class);
    view2131362696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShippingOptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shipping_option, "field 'shippingOption' and method 'onShippingOptionClick'");
    target.shippingOption = Utils.castView(view, R.id.shipping_option, "field 'shippingOption'", AppCompatCheckedTextView.class);
    view2131362695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShippingOptionClick();
      }
    });
    // storeView, storeName, storeAddress and additionalDiscount are bound without listeners. They
    // are only filled and shown by the adapter.
    target.storeView = Utils.findRequiredView(source, R.id.store_view, "field 'storeView'");
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", CustomTextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", CustomTextView.class);
    target.additionalDiscount = Utils.findRequiredViewAsType(source, R.id.additional_discount, "field 'additionalDiscount'", AppCompatTextView.class);
    // This button is looked up only to attach its listener. The holder gets no field for it.
    view = Utils.findRequiredView(source, R.id.main_cta, "method 'onEditButtonClick'");
    view2131362368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShippingOptionsAdapter.ShippingItemViewHolder target = this.target;
    // The target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prefix = null;
    target.shippingOption = null;
    target.storeView = null;
    target.storeName = null;
    target.storeAddress = null;
    target.additionalDiscount = null;

    // The listeners are removed because the anonymous listeners keep a reference to the holder.
    view2131362696.setOnClickListener(null);
    view2131362696 = null;
    view2131362695.setOnClickListener(null);
    view2131362695 = null;
    view2131362368.setOnClickListener(null);
    view2131362368 = null;
  }
}
