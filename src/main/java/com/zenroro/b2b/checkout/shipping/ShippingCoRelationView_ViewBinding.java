/*
 * Connects the annotated fields of a ShippingCoRelationView to the views in its layout and routes
 * taps on the main CTA to its onClick. The constructor looks up each required view by id, and the
 * Utils helpers throw if an id is absent or has the wrong type. unbind reverses this by nulling
 * the fields and detaching the click listener, and it may run only once.
 */
package com.zenroro.b2b.checkout.shipping;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class ShippingCoRelationView_ViewBinding implements Unbinder {
  private ShippingCoRelationView target;

  /**
   * Kept so that unbind can remove the listener set on this view.
   */
  private View mainCtaView; //Change cta action

  public ShippingCoRelationView_ViewBinding(final ShippingCoRelationView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_cta, "field 'mainCta' and method 'onClick'");
    target.mainCta = Utils.castView(view, R.id.main_cta, "field 'mainCta'", CustomTextView.class);
    mainCtaView = view;
    // The debouncing listener filters out rapid repeat taps before it forwards to the target's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_placeholder, "field 'icon'", AppCompatImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CustomTextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.item_value, "field 'value'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ShippingCoRelationView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainCta = null;
    target.icon = null;
    target.divider = null;
    target.header = null;
    target.value = null;

    mainCtaView.setOnClickListener(null);
    mainCtaView = null;
  }
}
