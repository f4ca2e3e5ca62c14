/*
 * Binds the six title, footer, line and icon fields of an OrderStatusView to views in its layout
 * by resource id. unbind clears them again and may run only once.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class OrderStatusView_ViewBinding implements Unbinder {
  private OrderStatusView target;

  public OrderStatusView_ViewBinding(OrderStatusView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing or
    // the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.order_status_title, "field 'title'", CustomTextView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.order_status_footer, "field 'footer'", CustomTextView.class);
    target.footerDate = Utils.findRequiredViewAsType(source, R.id.order_status_footer_date, "field 'footerDate'", CustomTextView.class);
    target.rightLine = Utils.findRequiredViewAsType(source, R.id.order_status_right, "field 'rightLine'", AppCompatImageView.class);
    target.leftLine = Utils.findRequiredViewAsType(source, R.id.order_status_left, "field 'leftLine'", AppCompatImageView.class);
    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.order_status_center, "field 'statusIcon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    OrderStatusView target = this.target;
    // A repeated unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.footer = null;
    target.footerDate = null;
    target.rightLine = null;
    target.leftLine = null;
    target.statusIcon = null;
  }
}
