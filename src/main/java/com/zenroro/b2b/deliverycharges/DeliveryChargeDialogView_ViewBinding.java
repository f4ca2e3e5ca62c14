/*
 * Wires the close button of a DeliveryChargeDialogView to its onCloseClick method, on top of the
 * base list bindings, and undoes that wiring on unbind.
 */
package com.zenroro.b2b.deliverycharges;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.ProgressiveListView_ViewBinding;

public class DeliveryChargeDialogView_ViewBinding extends ProgressiveListView_ViewBinding {
  private DeliveryChargeDialogView target;

  private View view2131362036;

  public DeliveryChargeDialogView_ViewBinding(DeliveryChargeDialogView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no close_button view. The debouncing listener ignores a click that
    // follows too quickly after another.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClick'");
    view2131362036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails fast. The click listener is removed before the base bindings are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362036.setOnClickListener(null);
    view2131362036 = null;

    super.unbind();
  }
}
