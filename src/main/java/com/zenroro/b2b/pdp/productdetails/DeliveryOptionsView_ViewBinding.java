/*
 * Butter Knife binding that fills DeliveryOptionsView's three annotated fields from the given
 * source view and clears them again on unbind. Each lookup is required, so a missing id or a view
 * of the wrong class throws while binding.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class DeliveryOptionsView_ViewBinding implements Unbinder {
  private DeliveryOptionsView target;

  @UiThread
  public DeliveryOptionsView_ViewBinding(DeliveryOptionsView target, View source) {
    this.target = target;

    target.deliveryType = Utils.findRequiredViewAsType(source, R.id.delivery_header, "field 'deliveryType'", CheckedTextView.class);
    target.storeCount = Utils.findRequiredViewAsType(source, R.id.store_count, "field 'storeCount'", TextView.class);
    target.additionalDiscount = Utils.findRequiredViewAsType(source, R.id.additional, "field 'additionalDiscount'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryOptionsView target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryType = null;
    target.storeCount = null;
    target.additionalDiscount = null;
  }
}
