/*
 * Binds the order list container into OrderListView after the parent binding has filled the
 * inherited fields, and clears it again on unbind. The lookup is required, so a layout without
 * that id throws during binding.
 */
package com.zenroro.b2b.myorder.orderlist;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.ProgressiveListView_ViewBinding;

public class OrderListView_ViewBinding extends ProgressiveListView_ViewBinding {
  private OrderListView target;

  public OrderListView_ViewBinding(OrderListView target, View source) {
    super(target, source);

    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.order_list_container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderListView target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;

    super.unbind();
  }
}
