/*
 * Looks up all five price text views of the more-price-info sheet as required views, so binding
 * throws if any id is missing or has the wrong type. unbind nulls each field and may run only
 * once.
 */
package com.zenroro.b2b.pdp;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class MorePriceInfoView_ViewBinding implements Unbinder {
  private MorePriceInfoView target;

  public MorePriceInfoView_ViewBinding(MorePriceInfoView target, View source) {
    this.target = target;

    target.mrpValue = Utils.findRequiredViewAsType(source, R.id.mrp_value, "field 'mrpValue'", AppCompatTextView.class);
    target.discountValue = Utils.findRequiredViewAsType(source, R.id.discount_value, "field 'discountValue'", AppCompatTextView.class);
    target.sellingPriceValue = Utils.findRequiredViewAsType(source, R.id.selling_price_value, "field 'sellingPriceValue'", AppCompatTextView.class);
    target.messageValue = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageValue'", AppCompatTextView.class);
    target.discountMessage = Utils.findRequiredViewAsType(source, R.id.discount_message, "field 'discountMessage'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MorePriceInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw IllegalStateException.
    this.target = null;

    target.mrpValue = null;
    target.discountValue = null;
    target.sellingPriceValue = null;
    target.messageValue = null;
    target.discountMessage = null;
  }
}
