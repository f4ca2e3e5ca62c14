/*
 * Wires a product info row holder to its layout. The constructor finds the header view, stores it
 * in the holder's header field and attaches a debounced click listener that calls the holder's
 * onItemclick. unbind reverses this by clearing the holder reference, the field and the listener;
 * it works only once, and a second call throws IllegalStateException.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public final class ProductInfoAdapter$ProductInfoHolder_ViewBinding implements Unbinder {
  private ProductInfoAdapter.ProductInfoHolder target;

  private View headerView;

  public ProductInfoAdapter$ProductInfoHolder_ViewBinding(
      final ProductInfoAdapter.ProductInfoHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.header, "field 'header' and method 'onItemclick'");
    target.header = Utils.castView(view, R.id.header, "field 'header'", AppCompatTextView.class);
    // Kept here so unbind can still detach the click listener after the holder's header field has
    // been set to null.
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemclick();
      }
    });
  }

  @Override
  public void unbind() {
    ProductInfoAdapter.ProductInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.header = null;

    headerView.setOnClickListener(null);
    headerView = null;
  }
}
