/*
 * Binds ProductInfoView's list field to the product_info_list view, failing if it is missing or is
 * not a RecyclerView. unbind clears the field and the target reference; a second call throws
 * IllegalStateException.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class ProductInfoView_ViewBinding implements Unbinder {
  private ProductInfoView target;

  public ProductInfoView_ViewBinding(ProductInfoView target, View source) {
    this.target = target;

    target.productInfoList = Utils.findRequiredViewAsType(source, R.id.product_info_list, "field 'productInfoList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.productInfoList = null;
  }
}
