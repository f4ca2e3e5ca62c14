/*
 * Binds the cvv text view of a PaymentCardView and sends taps on both the cvv view and its holder
 * to the same onCVVClick handler, on top of the debit card bindings made by the superclass; unbind
 * detaches these listeners before handing off to the parent.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.myaccount.paymentmethods.DebitCardView_ViewBinding;
import com.zenroro.b2b.views.CustomTextView;

public class PaymentCardView_ViewBinding extends DebitCardView_ViewBinding {
  private PaymentCardView target;

  private View cvvView;

  private View cvvHolderView;

  public PaymentCardView_ViewBinding(PaymentCardView target, View source) {
    super(target, source);

    this.target = target;

    View oCvv = source.findViewById(R.id.cvv);
    target.cvv = Utils.castView(oCvv, R.id.cvv, "field 'cvv'", CustomTextView.class);
    // The listener is attached only when the layout contains R.id.cvv; cvvView keeps the reference
    // so unbind can detach it later.
    if (oCvv != null) {
      cvvView = oCvv;
      oCvv.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCVVClick();
        }
      });
    }
    View oCvvHolder = source.findViewById(R.id.cvv_holder);
    // The holder is optional as well, and a tap on it goes to the same handler as the cvv field.
    if (oCvvHolder != null) {
      cvvHolderView = oCvvHolder;
      oCvvHolder.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCVVClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    PaymentCardView target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvv = null;

    if (cvvView != null) {
      cvvView.setOnClickListener(null);
      cvvView = null;
    }
    if (cvvHolderView != null) {
      cvvHolderView.setOnClickListener(null);
      cvvHolderView = null;
    }

    // The parent's bindings are released last, after this class has cleared its own field and
    // listeners.
    super.unbind();
  }
}
