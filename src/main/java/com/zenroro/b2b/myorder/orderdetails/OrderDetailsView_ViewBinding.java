/*
 * Wires an OrderDetailsView to the views of its inflated layout with ButterKnife. The constructor
 * first lets ProgressView_ViewBinding bind the inherited progress fields, then looks up each
 * order-detail field by resource id and attaches a debounced click handler to the contact button.
 * unbind reverses this: it clears every field and the listener, then hands over to the parent
 * binding. It may be called only once per binding.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;
import com.zenroro.b2b.views.CustomTextView;

public class OrderDetailsView_ViewBinding extends ProgressView_ViewBinding {
  /**
   * The bound view. unbind sets it to null and uses that null as the marker that the bindings were
   * already cleared.
   */
  private OrderDetailsView target;

  /**
   * Keeps the contact button so unbind can detach its click listener after the target's fields are
   * cleared.
   */
  private View view7f0a0115;

  public OrderDetailsView_ViewBinding(OrderDetailsView target, View source) {
    // The parent binding runs first so the progress fields inherited from ProgressView are set
    // before the order-detail fields.
    super(target, source);

    this.target = target;

    // Each findRequired call throws IllegalStateException naming the quoted field if the id is
    // absent from source or the view has another type. A layout change therefore fails at bind
    // time instead of as a later NullPointerException.
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'mainScrollView'", NestedScrollView.class);
    target.orderedOn = Utils.findRequiredViewAsType(source, R.id.ordered_on, "field 'orderedOn'", CustomTextView.class);
    target.productCount = Utils.findRequiredViewAsType(source, R.id.products_count, "field 'productCount'", CustomTextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", CustomTextView.class);
    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'statusIcon'", AppCompatImageView.class);
    target.paymentMethod = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'paymentMethod'", CustomTextView.class);
    target.txvLoyaltyValueEarned = Utils.findRequiredViewAsType(source, R.id.txvLoyaltyValueEarned, "field 'txvLoyaltyValueEarned'", CustomTextView.class);
    target.txloyaltyPointEarnedTitle = Utils.findRequiredViewAsType(source, R.id.tv_loyalty_point_earned_title, "field 'txloyaltyPointEarnedTitle'", CustomTextView.class);
    target.subTotal = Utils.findRequiredViewAsType(source, R.id.sub_total, "field 'subTotal'", CustomTextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", CustomTextView.class);
    target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", CustomTextView.class);
    target.deliveryCharge = Utils.findRequiredViewAsType(source, R.id.delivery_charge, "field 'deliveryCharge'", CustomTextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total'", CustomTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.codCharges = Utils.findRequiredViewAsType(source, R.id.cod_charges, "field 'codCharges'", CustomTextView.class);
    target.codChargesLayout = Utils.findRequiredViewAsType(source, R.id.cod_charges_des, "field 'codChargesLayout'", RelativeLayout.class);
    target.taxlayout = Utils.findRequiredViewAsType(source, R.id.tax_view, "field 'taxlayout'", RelativeLayout.class);
    // These two lookups do no type check, so any view class at these ids is accepted.
    target.loyaltyLayoutView = Utils.findRequiredView(source, R.id.lytLoyalty, "field 'loyaltyLayoutView'");
    target.loyaltyBurnt = Utils.findRequiredView(source, R.id.lytLoyaltyBurnt, "field 'loyaltyBurnt'");
    target.txvLoyaltyBurnt = Utils.findRequiredViewAsType(source, R.id.txvLoyaltyBurnt, "field 'txvLoyaltyBurnt'", TextView.class);
    target.tvLoyaltyPointBurnt = Utils.findRequiredViewAsType(source, R.id.tv_loyalty_point_burnt, "field 'tvLoyaltyPointBurnt'", CustomTextView.class);
    View view = Utils.findRequiredView(source, R.id.contact_us_button, "method 'onContactUsClicked'");
    view7f0a0115 = view;
    // DebouncingOnClickListener drops taps that follow too closely on an earlier one, so a burst
    // of taps calls onContactUsClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactUsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsView target = this.target;
    // A second unbind fails fast here instead of clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainScrollView = null;
    target.orderedOn = null;
    target.productCount = null;
    target.statusText = null;
    target.statusIcon = null;
    target.paymentMethod = null;
    target.txvLoyaltyValueEarned = null;
    target.txloyaltyPointEarnedTitle = null;
    target.subTotal = null;
    target.discount = null;
    target.tax = null;
    target.deliveryCharge = null;
    target.total = null;
    target.recyclerView = null;
    target.codCharges = null;
    target.codChargesLayout = null;
    target.taxlayout = null;
    target.loyaltyLayoutView = null;
    target.loyaltyBurnt = null;
    target.txvLoyaltyBurnt = null;
    target.tvLoyaltyPointBurnt = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer keeps the view reachable.
    view7f0a0115.setOnClickListener(null);
    view7f0a0115 = null;

    // The parent unbind comes last, so the progress fields are released after this class's own
    // fields.
    super.unbind();
  }
}
