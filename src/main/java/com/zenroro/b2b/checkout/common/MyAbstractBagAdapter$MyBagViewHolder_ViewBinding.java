/*
 * Binds a bag row's view holder to its layout: it looks up each required child view by id, stores
 * it in the holder's fields, and attaches debounced click listeners that call the holder's
 * handlers. Views that only carry listeners are kept in the private references so unbind can later
 * detach those listeners. The constructor must run once with the row's root view, and unbind may
 * run only once afterwards.
 */
package com.zenroro.b2b.checkout.common;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class MyAbstractBagAdapter$MyBagViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in; set to null by unbind so a second unbind can be detected.
   */
  private MyAbstractBagAdapter.MyBagViewHolder target;

  /**
   * These references exist only so unbind can remove the click listeners set on these views.
   */
  private View promoViewRef;

  private View outOfStockViewRef;

  private View overFlowViewRef;

  private View productNameViewRef;

  private View brandNameViewRef;

  /**
   * Each findRequiredView call fails at once with the quoted field or method description if the
   * layout lacks that id, so a layout change shows up when the row is created rather than on first
   * click.
   */
  public MyAbstractBagAdapter$MyBagViewHolder_ViewBinding(final MyAbstractBagAdapter.MyBagViewHolder target,
      View source) {
    this.target = target;

    target.sizeColor = Utils.findRequiredViewAsType(source, R.id.product_size_color, "field 'sizeColor'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.applied_promo, "field 'appliedPromo' and method 'onPromoClick'");
    target.appliedPromo = Utils.castView(view, R.id.applied_promo, "field 'appliedPromo'", AppCompatTextView.class);
    promoViewRef = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap opens one popup, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoClick(p0);
      }
    });
    // The out-of-stock layout is both stored in the holder and used as a click target, so it gets
    // a field and a listener reference.
    view = Utils.findRequiredView(source, R.id.out_of_stock_layout, "field 'outOfStock' and method 'onClick'");
    target.outOfStock = view;
    outOfStockViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.outOfStockOverLay = Utils.findRequiredView(source, R.id.out_of_stock_image_over_lay, "field 'outOfStockOverLay'");
    target.quantitySpillOver = Utils.findRequiredViewAsType(source, R.id.quantity_spill_over_text, "field 'quantitySpillOver'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.remove_item, "field 'overFlow' and method 'onRemoveClick'");
    target.overFlow = view;
    overFlowViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClick(p0);
      }
    });
    target.tenantSize = Utils.findRequiredViewAsType(source, R.id.tenant_size, "field 'tenantSize'", AppCompatTextView.class);
    target.brandSize = Utils.findRequiredViewAsType(source, R.id.brand_size, "field 'brandSize'", AppCompatTextView.class);
    target.productColor = Utils.findRequiredViewAsType(source, R.id.product_color, "field 'productColor'", AppCompatTextView.class);
    // Product name and brand name are not stored in the holder; both only route clicks to
    // onProductClick.
    view = Utils.findRequiredView(source, R.id.product_name, "method 'onProductClick'");
    productNameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_name, "method 'onProductClick'");
    brandNameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyAbstractBagAdapter.MyBagViewHolder target = this.target;
    // Calling unbind twice throws here instead of failing later with null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields lets the views be released while the holder object itself is
    // still referenced.
    target.sizeColor = null;
    target.appliedPromo = null;
    target.outOfStock = null;
    target.outOfStockOverLay = null;
    target.quantitySpillOver = null;
    target.overFlow = null;
    target.tenantSize = null;
    target.brandSize = null;
    target.productColor = null;

    // Removing listeners matters because each anonymous listener captures the holder and would
    // otherwise keep it alive through its view.
    promoViewRef.setOnClickListener(null);
    promoViewRef = null;
    outOfStockViewRef.setOnClickListener(null);
    outOfStockViewRef = null;
    overFlowViewRef.setOnClickListener(null);
    overFlowViewRef = null;
    productNameViewRef.setOnClickListener(null);
    productNameViewRef = null;
    brandNameViewRef.setOnClickListener(null);
    brandNameViewRef = null;
  }
}
