/*
 * Finds the header and description text views of a sub-info row and stores them in the holder,
 * throwing if either is missing or has another type. unbind nulls both fields and the holder
 * reference; a second call throws IllegalStateException because the holder reference is already
 * cleared.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public final class ProductInfoSubItemAdapter$SubItemViewHolder_ViewBinding implements Unbinder {
  private ProductInfoSubItemAdapter.SubItemViewHolder target;

  public ProductInfoSubItemAdapter$SubItemViewHolder_ViewBinding(
      ProductInfoSubItemAdapter.SubItemViewHolder target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CustomTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ProductInfoSubItemAdapter.SubItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.header = null;
    target.description = null;
  }
}
