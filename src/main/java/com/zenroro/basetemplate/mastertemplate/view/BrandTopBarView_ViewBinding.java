/*
 * Attaches BrandTopBarView's image, favorite and official-store fields to the views with those ids
 * in source, and nulls them on unbind.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class BrandTopBarView_ViewBinding implements Unbinder {
  private BrandTopBarView target;

  public BrandTopBarView_ViewBinding(BrandTopBarView target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or of another type, so all three ids must exist in
    // the layout.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
    target.favorite = Utils.findRequiredViewAsType(source, R.id.favorite, "field 'favorite'", AppCompatImageView.class);
    target.officialStore = Utils.findRequiredViewAsType(source, R.id.official_store_text, "field 'officialStore'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    BrandTopBarView target = this.target;
    // Unbinding twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.favorite = null;
    target.officialStore = null;
  }
}
