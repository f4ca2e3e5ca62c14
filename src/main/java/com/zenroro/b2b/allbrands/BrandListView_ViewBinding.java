/*
 * Binds a BrandListView's toolbar on top of the base bindings: the constructor assigns it after
 * the parent has bound the list and search views, and unbind clears it before handing over to the
 * parent.
 */
package com.zenroro.b2b.allbrands;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class BrandListView_ViewBinding extends BrandListBaseView_ViewBinding {
  private BrandListView target;

  public BrandListView_ViewBinding(BrandListView target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BrandListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
