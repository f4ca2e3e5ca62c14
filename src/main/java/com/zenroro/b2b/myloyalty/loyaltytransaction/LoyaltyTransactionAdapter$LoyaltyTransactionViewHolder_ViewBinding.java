/*
 * Binds the transaction row holder with ButterKnife utilities. The constructor looks up each
 * required view in the row by id and stores it in the holder's fields, and unbind clears those
 * fields again. The holder's update relies on these fields, so binding must happen before any
 * update. unbind works only once.
 */
package com.zenroro.b2b.myloyalty.loyaltytransaction;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class LoyaltyTransactionAdapter$LoyaltyTransactionViewHolder_ViewBinding implements Unbinder {
  private LoyaltyTransactionAdapter.LoyaltyTransactionViewHolder target;

  public LoyaltyTransactionAdapter$LoyaltyTransactionViewHolder_ViewBinding(
      LoyaltyTransactionAdapter.LoyaltyTransactionViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view is not the requested class. A layout mismatch therefore fails at bind time, not as a
    // later null.
    target.icon = Utils.findRequiredViewAsType(source, R.id.loyalty_transaction_icon, "field 'icon'", AppCompatImageView.class);
    target.purchasedFrom = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'purchasedFrom'", AppCompatTextView.class);
    target.billingDate = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'billingDate'", AppCompatTextView.class);
    target.earnedBurnedAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_earned_burned, "field 'earnedBurnedAmount'", AppCompatTextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'balance'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    LoyaltyTransactionAdapter.LoyaltyTransactionViewHolder target = this.target;
    // The field is copied to a local and nulled first, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.icon = null;
    target.purchasedFrom = null;
    target.billingDate = null;
    target.earnedBurnedAmount = null;
    target.balance = null;
  }
}
