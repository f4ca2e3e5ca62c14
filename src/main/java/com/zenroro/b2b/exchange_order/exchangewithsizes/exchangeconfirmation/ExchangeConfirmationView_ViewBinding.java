/*
 * Connects an ExchangeConfirmationView to its inflated layout: the constructor finds the close
 * button and routes its debounced clicks to dispatchEvent, and unbind detaches that listener and
 * drops both references, once per binding.
 */
package com.zenroro.b2b.exchange_order.exchangewithsizes.exchangeconfirmation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class ExchangeConfirmationView_ViewBinding implements Unbinder {
  private ExchangeConfirmationView target;

  private View view2131362312;

  public ExchangeConfirmationView_ViewBinding(ExchangeConfirmationView target, View source) {
    this.target = target;

    View view;
    // Throws if the source view has no imv_close_button; the quoted text names the bound method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.imv_close_button, "method 'dispatchEvent'");
    view2131362312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dispatchEvent();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362312.setOnClickListener(null);
    view2131362312 = null;
  }
}
