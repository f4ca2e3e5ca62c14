/*
 * Extends the closable base binding to also find the blend overlay, blend image, blend container
 * and sub-info list of a product info page; each view is required and must have the stated type.
 * The superclass binds first, so the base fields are set before these four. unbind clears this
 * class's fields and its target reference, throwing IllegalStateException on a repeat call, then
 * lets the superclass release its own bindings.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.ClosableViewBase_ViewBinding;

public class ProductInfoItemView_ViewBinding extends ClosableViewBase_ViewBinding {
  private ProductInfoItemView target;

  public ProductInfoItemView_ViewBinding(ProductInfoItemView target, View source) {
    super(target, source);

    this.target = target;

    target.blendOverlay = Utils.findRequiredViewAsType(source, R.id.blend_overlay, "field 'blendOverlay'", LinearLayout.class);
    target.blendImage = Utils.findRequiredViewAsType(source, R.id.blend_image, "field 'blendImage'", AppCompatImageView.class);
    target.blendHolder = Utils.findRequiredViewAsType(source, R.id.blend_container, "field 'blendHolder'", AppCompatImageView.class);
    target.subList = Utils.findRequiredViewAsType(source, R.id.sub_info_list, "field 'subList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductInfoItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.blendOverlay = null;
    target.blendImage = null;
    target.blendHolder = null;
    target.subList = null;

    // Runs last; without it the base class's bindings would stay in place.
    super.unbind();
  }
}
