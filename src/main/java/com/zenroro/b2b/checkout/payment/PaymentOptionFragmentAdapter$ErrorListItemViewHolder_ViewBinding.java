/*
 * Connects the error row's view holder to its layout: the constructor finds the errorString view
 * and stores it in the holder's error field, and unbind clears that field again.
 */
package com.zenroro.b2b.checkout.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class PaymentOptionFragmentAdapter$ErrorListItemViewHolder_ViewBinding implements Unbinder {
  private PaymentOptionFragmentAdapter.ErrorListItemViewHolder target;

  public PaymentOptionFragmentAdapter$ErrorListItemViewHolder_ViewBinding(PaymentOptionFragmentAdapter.ErrorListItemViewHolder target, View source) {
    this.target = target;

    target.error = Utils.findRequiredViewAsType(source, R.id.errorString, "field 'error'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentOptionFragmentAdapter.ErrorListItemViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.error = null;
  }
}
