/*
 * Connects the loyalty row's view holder to its layout: the constructor looks up the checkbox, the
 * earned and remaining-payable texts and the info icon and stores them in the holder, and unbind
 * sets the same four fields back to null.
 */
package com.zenroro.b2b.checkout.payment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class PaymentOptionFragmentAdapter$LoyaltyViewHolder_ViewBinding implements Unbinder {
  private PaymentOptionFragmentAdapter.LoyaltyViewHolder target;

  public PaymentOptionFragmentAdapter$LoyaltyViewHolder_ViewBinding(PaymentOptionFragmentAdapter.LoyaltyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type; the quoted field name goes
    // into that message.
    target.loyaltyCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_loyalty, "field 'loyaltyCheckbox'", CheckBox.class);
    target.txvLoyaltyEarned = Utils.findRequiredViewAsType(source, R.id.txvLoyaltyEarned, "field 'txvLoyaltyEarned'", TextView.class);
    target.txvRemainingPayable = Utils.findRequiredViewAsType(source, R.id.txvRemainingPayable, "field 'txvRemainingPayable'", TextView.class);
    target.loyaltyInfo = Utils.findRequiredViewAsType(source, R.id.imvLoyaltyInfo, "field 'loyaltyInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentOptionFragmentAdapter.LoyaltyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.loyaltyCheckbox = null;
    target.txvLoyaltyEarned = null;
    target.txvRemainingPayable = null;
    target.loyaltyInfo = null;
  }
}
