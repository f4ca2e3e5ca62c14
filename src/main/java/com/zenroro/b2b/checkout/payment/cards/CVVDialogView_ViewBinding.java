/*
 * Connects CVVDialogView's annotated fields to views under a source view and routes cta_done
 * clicks to onClick through a debouncing listener. unbind reverses this exactly once.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class CVVDialogView_ViewBinding implements Unbinder {
  private CVVDialogView target;

  private View view2131362086;

  public CVVDialogView_ViewBinding(final CVVDialogView target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the layout lacks the id or the view has another type, so
    // card_number, txt_title and cta_done must all exist.
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", CustomTextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleView'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.cta_done, "field 'secondaryCta' and method 'onClick'");
    target.secondaryCta = Utils.castView(view, R.id.cta_done, "field 'secondaryCta'", CustomTextView.class);
    // Kept so that unbind can detach the click listener from this view.
    view2131362086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CVVDialogView target = this.target;
    // Because target is cleared first, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNumber = null;
    target.titleView = null;
    target.secondaryCta = null;

    view2131362086.setOnClickListener(null);
    view2131362086 = null;
  }
}
