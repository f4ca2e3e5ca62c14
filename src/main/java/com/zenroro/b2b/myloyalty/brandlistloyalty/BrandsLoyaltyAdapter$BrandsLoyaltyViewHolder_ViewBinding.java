/*
 * Butter Knife binding for the brand row view holder. It finds six views by id, casts the
 * transactions view to TextView, and attaches a debouncing click listener that calls the holder's
 * onClick. The clicked view is also kept in its own field, so unbind can detach the listener after
 * clearing the holder's fields.
 */
package com.zenroro.b2b.myloyalty.brandlistloyalty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class BrandsLoyaltyAdapter$BrandsLoyaltyViewHolder_ViewBinding implements Unbinder {
  private BrandsLoyaltyAdapter.BrandsLoyaltyViewHolder target;

  /**
   * A separate reference to the transactions view lets unbind remove its listener even after
   * target.tvViewTransaction has been set to null.
   */
  private View tvViewTransactionsView;

  public BrandsLoyaltyAdapter$BrandsLoyaltyViewHolder_ViewBinding(
      final BrandsLoyaltyAdapter.BrandsLoyaltyViewHolder target, View source) {
    this.target = target;

    View view;
    target.imvBrandLogo = Utils.findRequiredViewAsType(source, R.id.imvBrandLogo, "field 'imvBrandLogo'", ImageView.class);
    target.txvTierValue = Utils.findRequiredViewAsType(source, R.id.txvTierValue, "field 'txvTierValue'", TextView.class);
    target.txvPointsValue = Utils.findRequiredViewAsType(source, R.id.txvPointsValue, "field 'txvPointsValue'", TextView.class);
    target.txvValueEarn = Utils.findRequiredViewAsType(source, R.id.txvValueEarn, "field 'txvValueEarn'", TextView.class);
    target.txvMoreInfo = Utils.findRequiredViewAsType(source, R.id.txvMoreInfo, "field 'txvMoreInfo'", TextView.class);
    // One lookup serves both the field and the click handler, so the error message names both uses
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_view_transactions, "field 'tvViewTransaction' and method 'onClick'");
    target.tvViewTransaction = Utils.castView(view, R.id.tv_view_transactions, "field 'tvViewTransaction'", TextView.class);
    tvViewTransactionsView = view;
    // Butter Knife's debouncing listener ignores further clicks until a reset posted to the main
    // thread has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BrandsLoyaltyAdapter.BrandsLoyaltyViewHolder target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBrandLogo = null;
    target.txvTierValue = null;
    target.txvPointsValue = null;
    target.txvValueEarn = null;
    target.txvMoreInfo = null;
    target.tvViewTransaction = null;

    // The listener is detached so the view no longer refers back to the holder through the
    // anonymous class.
    tvViewTransactionsView.setOnClickListener(null);
    tvViewTransactionsView = null;
  }
}
