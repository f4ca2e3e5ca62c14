/*
 * Connects the ten fields of an order-list row holder to the views of its inflated row layout and
 * nulls them again on unbind. OrderListAdapter.ViewHolder calls ButterKnife.bind in its
 * constructor, and that call reaches this class to fill the fields before the holder reads them.
 */
package com.zenroro.b2b.myorder.orderlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.ViewHolder target;

  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Ids and field names differ here: orderStatus holds the status icon, orderScroll the count
    // layout and orderItemsList the image pager. Renaming either side means keeping this mapping
    // in step with the @BindView annotations.
    target.orderDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.orderStatusText, "field 'orderDeliveryStatus'", CustomTextView.class);
    target.orderDeliveryStatusIcon = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderDeliveryStatusIcon'", ImageView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", CustomTextView.class);
    target.orderedCost = Utils.findRequiredViewAsType(source, R.id.orderCost, "field 'orderedCost'", CustomTextView.class);
    target.orderedOn = Utils.findRequiredViewAsType(source, R.id.orderDate, "field 'orderedOn'", CustomTextView.class);
    target.orderQty = Utils.findRequiredViewAsType(source, R.id.orderQty, "field 'orderQty'", CustomTextView.class);
    target.orderItemCount = Utils.findRequiredViewAsType(source, R.id.orderItemCount, "field 'orderItemCount'", CustomTextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.orderScroll, "field 'layout'", LinearLayout.class);
    target.itemList = Utils.findRequiredViewAsType(source, R.id.orderItemsList, "field 'itemList'", ViewPager.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.order_list_item_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    // The null target marks a binding already cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDeliveryStatus = null;
    target.orderDeliveryStatusIcon = null;
    target.orderId = null;
    target.orderedCost = null;
    target.orderedOn = null;
    target.orderQty = null;
    target.orderItemCount = null;
    target.layout = null;
    target.itemList = null;
    target.rootLayout = null;
  }
}
