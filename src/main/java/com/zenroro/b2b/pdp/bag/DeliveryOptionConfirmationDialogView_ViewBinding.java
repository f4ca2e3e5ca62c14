/*
 * Binds the dialog's message text view and routes clicks on negative_button and positive_button to
 * the view's onClick through debouncing listeners. The two button views are kept in fields only so
 * that unbind can remove their listeners. unbind clears everything once and throws if it is called
 * again.
 */
package com.zenroro.b2b.pdp.bag;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class DeliveryOptionConfirmationDialogView_ViewBinding implements Unbinder {
  private DeliveryOptionConfirmationDialogView target;

  private View view2131362426;

  private View view2131362547;

  public DeliveryOptionConfirmationDialogView_ViewBinding(
      DeliveryOptionConfirmationDialogView target, View source) {
    this.target = target;

    View view;
    // Unlike the buttons, the message view is only stored, so it is found and cast in a single
    // call.
    target.message = Utils.findRequiredViewAsType(source, R.id.confirmation_message, "field 'message'", AppCompatTextView.class);
    // The buttons are never assigned to the target; only their click routing is bound.
    view = Utils.findRequiredView(source, R.id.negative_button, "method 'onClick'");
    view2131362426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_button, "method 'onClick'");
    view2131362547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryOptionConfirmationDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail right away on the null
    // check.
    this.target = null;

    target.message = null;

    // Detaching the listeners drops the references they hold to the target view.
    view2131362426.setOnClickListener(null);
    view2131362426 = null;
    view2131362547.setOnClickListener(null);
    view2131362547 = null;
  }
}
