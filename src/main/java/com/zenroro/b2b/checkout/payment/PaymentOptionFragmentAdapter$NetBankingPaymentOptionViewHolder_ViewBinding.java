/*
 * Extends the base option binding with the net-banking row's bank name: the base constructor binds
 * the shared fields and click targets first, then this class adds bankName.
 */
package com.zenroro.b2b.checkout.payment;

import android.view.View;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public final class PaymentOptionFragmentAdapter$NetBankingPaymentOptionViewHolder_ViewBinding extends PaymentOptionFragmentAdapter$PaymentOptionBaseViewHolder_ViewBinding {
  private PaymentOptionFragmentAdapter.NetBankingPaymentOptionViewHolder target;

  public PaymentOptionFragmentAdapter$NetBankingPaymentOptionViewHolder_ViewBinding(PaymentOptionFragmentAdapter.NetBankingPaymentOptionViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    PaymentOptionFragmentAdapter.NetBankingPaymentOptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankName = null;

    // This class clears its own field first, then the base unbind clears the shared fields and
    // click listeners; each class keeps its own target, so both checks run.
    super.unbind();
  }
}
