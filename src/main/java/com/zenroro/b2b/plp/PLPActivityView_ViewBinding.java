/*
 * Assigns PLPActivityView's header container and floating-button fields from the inflated source
 * view, and clears them again on unbind before the toolbar binding unbinds its own fields.
 */
package com.zenroro.b2b.plp;

import android.view.View;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.common.ToolBarView_ViewBinding;

public class PLPActivityView_ViewBinding extends ToolBarView_ViewBinding {
  private PLPActivityView target;

  public PLPActivityView_ViewBinding(PLPActivityView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws when an id is absent from the layout, so a missing view fails here
    // and not later.
    target.headerContainer = Utils.findRequiredView(source, R.id.plp_header_container, "field 'headerContainer'");
    target.mainFab = Utils.findRequiredView(source, R.id.main_fab, "field 'mainFab'");
  }

  @Override
  public void unbind() {
    PLPActivityView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerContainer = null;
    target.mainFab = null;

    super.unbind();
  }
}
