/*
 * Connects a PaymentOptionListItemView to its inflated views. The constructor looks up three ids
 * in source and assigns them to the target's fields, and unbind() sets those fields back to null.
 */
package com.zenroro.b2b.checkout.payment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class PaymentOptionListItemView_ViewBinding implements Unbinder {
  private PaymentOptionListItemView target;

  public PaymentOptionListItemView_ViewBinding(PaymentOptionListItemView target, View source) {
    this.target = target;

    // The required lookups throw, naming the field, if an id is missing or has another view type;
    // item_value is looked up optionally and can leave value null.
    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.icon_placeholder, "field 'placeHolder'", AppCompatImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", AppCompatTextView.class);
    target.value = Utils.findOptionalViewAsType(source, R.id.item_value, "field 'value'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PaymentOptionListItemView target = this.target;
    // unbind() works only once, because the first call nulls target and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeHolder = null;
    target.header = null;
    target.value = null;
  }
}
