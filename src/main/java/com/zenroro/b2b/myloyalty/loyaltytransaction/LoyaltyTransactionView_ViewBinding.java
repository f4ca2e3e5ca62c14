/*
 * Wires LoyaltyTransactionView's close button to its onClick method, on top of the base list
 * binding, and detaches it again in unbind.
 */
package com.zenroro.b2b.myloyalty.loyaltytransaction;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.ProgressiveListView_ViewBinding;

public class LoyaltyTransactionView_ViewBinding extends ProgressiveListView_ViewBinding {
  private LoyaltyTransactionView target;

  private View view7f0a00f4;

  public LoyaltyTransactionView_ViewBinding(LoyaltyTransactionView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onClick'");
    view7f0a00f4 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap dispatches POP_EVENT
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. The listener is cleared and the view reference dropped before the
    // base unbind releases its own bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a00f4.setOnClickListener(null);
    view7f0a00f4 = null;

    super.unbind();
  }
}
