/*
 * Binds BrandView's main FAB and toolbar from the inflated source on top of the bindings its
 * parent class makes, and clears them again in unbind.
 */
package com.zenroro.b2b.mastertemplate;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.ProgressiveListView_ViewBinding;

public class BrandView_ViewBinding extends ProgressiveListView_ViewBinding {
  private BrandView target;

  public BrandView_ViewBinding(BrandView target, View source) {
    super(target, source);
    this.target = target;

    target.mainFab = Utils.findRequiredView(source, R.id.main_fab, "field 'mainFab'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BrandView target = this.target;
    // A second unbind call fails here because the first one nulled target; this class releases its
    // own fields before the parent releases its bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFab = null;
    target.toolbar = null;

    super.unbind();
  }
}
