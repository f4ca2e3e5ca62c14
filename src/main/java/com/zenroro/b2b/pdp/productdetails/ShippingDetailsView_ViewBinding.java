/*
 * Connects a ShippingDetailsView to its layout for ButterKnife: the constructor finds each
 * required view by id, casts it and stores it in the target's fields, and attaches debounced click
 * listeners that call the target's handlers. The input field and the search icon both route to
 * onPinCodeClick, and the delivery-charge text routes to onDeliveryClick. unbind reverses this
 * once, clearing the fields and detaching the three listeners.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class ShippingDetailsView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind, where null marks bindings already cleared.
   */
  private ShippingDetailsView target;

  /**
   * The three views with click listeners are kept here so unbind can remove their listeners.
   */
  private View view2131362538;

  private View view2131362105;

  private View view2131362667;

  public ShippingDetailsView_ViewBinding(final ShippingDetailsView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so every field named here must exist in
    // the inflated layout.
    view = Utils.findRequiredView(source, R.id.pincode_edittext, "field 'pinCodeInput' and method 'onPinCodeClick'");
    target.pinCodeInput = Utils.castView(view, R.id.pincode_edittext, "field 'pinCodeInput'", AutoCompleteTextView.class);
    view2131362538 = view;
    // Debouncing listeners drop clicks that arrive too close together, so rapid taps give one
    // event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinCodeClick(p0);
      }
    });
    target.deliveryOptionsList = Utils.findRequiredViewAsType(source, R.id.delivery_options_list, "field 'deliveryOptionsList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delivery_charge, "field 'deliveryCharge' and method 'onDeliveryClick'");
    target.deliveryCharge = Utils.castView(view, R.id.delivery_charge, "field 'deliveryCharge'", AppCompatTextView.class);
    view2131362105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryClick();
      }
    });
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", AppCompatTextView.class);
    target.overLay = Utils.findRequiredView(source, R.id.loader_overlay, "field 'overLay'");
    target.divider = Utils.findRequiredView(source, R.id.divider_line, "field 'divider'");
    target.shippingContainer = Utils.findRequiredViewAsType(source, R.id.shipping_options_container, "field 'shippingContainer'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressBar'", ProgressBar.class);
    // The search icon uses the same handler as the input field; onPinCodeClick tells them apart by
    // the view id.
    view = Utils.findRequiredView(source, R.id.search_cta, "field 'searchCTA' and method 'onPinCodeClick'");
    target.searchCTA = Utils.castView(view, R.id.search_cta, "field 'searchCTA'", AppCompatImageView.class);
    view2131362667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinCodeClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShippingDetailsView target = this.target;
    // A second unbind call fails here rather than touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinCodeInput = null;
    target.deliveryOptionsList = null;
    target.deliveryCharge = null;
    target.errorMessage = null;
    target.overLay = null;
    target.divider = null;
    target.shippingContainer = null;
    target.progressBar = null;
    target.searchCTA = null;

    // Listeners are removed so the views no longer call back into the released target.
    view2131362538.setOnClickListener(null);
    view2131362538 = null;
    view2131362105.setOnClickListener(null);
    view2131362105 = null;
    view2131362667.setOnClickListener(null);
    view2131362667 = null;
  }
}
