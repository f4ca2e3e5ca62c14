/*
 * Binds the header holder's count text view on top of the value field that its base binding
 * already assigns. On unbind it clears count first, then the base field through super.unbind.
 */
package com.zenroro.b2b.deliverycharges;

import android.view.View;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public final class DeliveryChargesAdapter$DeliveryChargeHeader_ViewBinding extends DeliveryChargesAdapter$DeliveryChargeTile_ViewBinding {
  /**
   * Kept separately because the base binding's own target field is private.
   */
  private DeliveryChargesAdapter.DeliveryChargeHeader target;

  public DeliveryChargesAdapter$DeliveryChargeHeader_ViewBinding(
      DeliveryChargesAdapter.DeliveryChargeHeader target, View source) {
    super(target, source);

    this.target = target;

    target.count = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'count'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    DeliveryChargesAdapter.DeliveryChargeHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count = null;

    super.unbind();
  }
}
