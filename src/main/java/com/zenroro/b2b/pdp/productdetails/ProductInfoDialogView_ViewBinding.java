/*
 * Binds the dialog view's pager field to the view_pager view in the given layout, failing if that
 * view is missing or is not a VerticalViewPager. unbind clears the field and the target reference,
 * and throws IllegalStateException if it is called twice.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.VerticalViewPager;

public class ProductInfoDialogView_ViewBinding implements Unbinder {
  private ProductInfoDialogView target;

  public ProductInfoDialogView_ViewBinding(ProductInfoDialogView target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    ProductInfoDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.viewPager = null;
  }
}
