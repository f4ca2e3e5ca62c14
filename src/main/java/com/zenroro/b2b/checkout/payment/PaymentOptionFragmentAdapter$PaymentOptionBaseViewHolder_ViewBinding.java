/*
 * Connects a payment-option holder to its layout and routes clicks: the option row and, when
 * present, the CTA each call the holder's onItemClick through a debouncing listener. The views are
 * kept so that unbind can remove those listeners.
 */
package com.zenroro.b2b.checkout.payment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomCheckedTextView;
import com.zenroro.b2b.views.CustomTextView;

public class PaymentOptionFragmentAdapter$PaymentOptionBaseViewHolder_ViewBinding implements Unbinder {
  private PaymentOptionFragmentAdapter.PaymentOptionBaseViewHolder target;

  private View view7f0a0240;

  private View view7f0a02d2;

  public PaymentOptionFragmentAdapter$PaymentOptionBaseViewHolder_ViewBinding(final PaymentOptionFragmentAdapter.PaymentOptionBaseViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The option row is required; a missing view makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.payment_option, "field 'paymentOption'");
    target.paymentOption = Utils.castView(view, R.id.payment_option, "field 'paymentOption'", CustomCheckedTextView.class);
    view7f0a02d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
    // The CTA is optional: findViewById may return null, and in that case no listener is set and
    // no view is stored.
    view = source.findViewById(R.id.main_cta);
    target.ctaLabel = Utils.castView(view, R.id.main_cta, "field 'ctaLabel'", CustomTextView.class);
    if (view != null) {
      view7f0a0240 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onItemClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    PaymentOptionFragmentAdapter.PaymentOptionBaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentOption = null;
    target.ctaLabel = null;

    // The constructor always stores the option view, so it is cleared without a check.
    view7f0a02d2.setOnClickListener(null);
    view7f0a02d2 = null;
    // Mirrors the constructor: the CTA listener is removed only if a CTA view was stored.
    if (view7f0a0240 != null) {
      view7f0a0240.setOnClickListener(null);
      view7f0a0240 = null;
    }
  }
}
