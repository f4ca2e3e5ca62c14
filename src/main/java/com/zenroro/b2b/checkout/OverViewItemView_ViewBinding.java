/*
 * Binds an OverViewItemView's name, value and info views from the row's view, and routes clicks on
 * the info view to onDeliveryClick. unbind clears those fields and detaches the click listener,
 * and it may run only once.
 */
package com.zenroro.b2b.checkout;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class OverViewItemView_ViewBinding implements Unbinder {
  private OverViewItemView target;

  private View view2131362106;

  public OverViewItemView_ViewBinding(final OverViewItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not a CustomTextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", CustomTextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.item_value, "field 'value'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.delivery_charge_cta, "field 'infoView' and method 'onDeliveryClick'");
    target.infoView = view;
    // The view is kept so that unbind can remove its listener later.
    view2131362106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryClick();
      }
    });
  }

  @Override
  public void unbind() {
    OverViewItemView target = this.target;
    // Guards against a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.value = null;
    target.infoView = null;

    view2131362106.setOnClickListener(null);
    view2131362106 = null;
  }
}
