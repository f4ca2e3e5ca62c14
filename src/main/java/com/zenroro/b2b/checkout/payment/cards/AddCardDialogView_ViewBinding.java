/*
 * Connects AddCardDialogView to its layout with ButterKnife: it looks up the form container and
 * the main button, and routes button clicks to onDoneClick. unbind undoes both steps and may run
 * only once.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class AddCardDialogView_ViewBinding extends ProgressView_ViewBinding {
  private AddCardDialogView target;

  private View mainCtaView;

  public AddCardDialogView_ViewBinding(AddCardDialogView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cardHolder = Utils.findRequiredView(source, R.id.form_holder, "field 'cardHolder'");
    view = Utils.findRequiredView(source, R.id.main_cta, "method 'onDoneClick'");
    mainCtaView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap cannot send
    // DONE_EDIT_EVENT twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddCardDialogView target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardHolder = null;

    mainCtaView.setOnClickListener(null);
    mainCtaView = null;

    // The parent's bindings are released last, after this class's own references are cleared.
    super.unbind();
  }
}
