/*
 * Binds the floating button and the toolbar from the inflated layout into a BaseBrandView, and
 * clears them on unbind. Both views are required, so a layout missing either id fails at bind
 * time.
 */
package com.zenroro.basetemplate.mastertemplate;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.ProgressiveListView_ViewBinding;

public class BaseBrandView_ViewBinding extends ProgressiveListView_ViewBinding {
  private BaseBrandView target;

  public BaseBrandView_ViewBinding(BaseBrandView target, View source) {
    super(target, source);

    this.target = target;

    target.mainFab = Utils.findRequiredView(source, R.id.main_fab, "field 'mainFab'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BaseBrandView target = this.target;
    // A second unbind throws, because the first one nulled target. This class clears its own
    // fields before the parent's unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFab = null;
    target.toolbar = null;

    super.unbind();
  }
}
