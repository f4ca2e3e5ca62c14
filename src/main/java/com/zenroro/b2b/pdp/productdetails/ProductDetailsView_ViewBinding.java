/*
 * Butter Knife binding that fills ProductDetailsView's five annotated fields from the source view
 * and nulls them all again on unbind. Four lookups are required and throw if their id is missing.
 * The gallery holder is optional and is left null when the layout lacks it.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class ProductDetailsView_ViewBinding implements Unbinder {
  private ProductDetailsView target;

  @UiThread
  public ProductDetailsView_ViewBinding(ProductDetailsView target, View source) {
    this.target = target;

    target.colorContainer = Utils.findRequiredView(source, R.id.color_container, "field 'colorContainer'");
    target.productInfoContainer = Utils.findRequiredView(source, R.id.product_info_container, "field 'productInfoContainer'");
    // The optional lookup returns null instead of throwing, so setAspectRatio would then receive a
    // null gallery holder.
    target.galleryHolder = Utils.findOptionalViewAsType(source, R.id.gallery_holder, "field 'galleryHolder'", RelativeLayout.class);
    target.outOfStockView = Utils.findRequiredView(source, R.id.out_of_stock_container, "field 'outOfStockView'");
    target.otherColors = Utils.findRequiredViewAsType(source, R.id.try_other_color, "field 'otherColors'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsView target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorContainer = null;
    target.productInfoContainer = null;
    target.galleryHolder = null;
    target.outOfStockView = null;
    target.otherColors = null;
  }
}
