/*
 * Assigns the tile holder's value field to the layout's description text view, failing if that
 * view is missing or is not a CustomTextView, and nulls the field on unbind.
 */
package com.zenroro.b2b.deliverycharges;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class DeliveryChargesAdapter$DeliveryChargeTile_ViewBinding implements Unbinder {
  private DeliveryChargesAdapter.DeliveryChargeTile target;

  public DeliveryChargesAdapter$DeliveryChargeTile_ViewBinding(DeliveryChargesAdapter.DeliveryChargeTile target,
      View source) {
    this.target = target;

    target.value = Utils.findRequiredViewAsType(source, R.id.description, "field 'value'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    DeliveryChargesAdapter.DeliveryChargeTile target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;
  }
}
