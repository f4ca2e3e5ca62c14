/*
 * Extends the parent binding with the cvvError label. The parent binds the inherited fields first,
 * and unbind clears cvvError before delegating.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.view.View;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.b2b.views.SearchableView_ViewBinding;

public class CVVInputView_ViewBinding extends SearchableView_ViewBinding {
  private CVVInputView target;

  public CVVInputView_ViewBinding(CVVInputView target, View source) {
    super(target, source);

    this.target = target;

    target.cvvError = Utils.findRequiredViewAsType(source, R.id.cvv_error, "field 'cvvError'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CVVInputView target = this.target;
    // A second call throws here, before it reaches super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvvError = null;

    super.unbind();
  }
}
