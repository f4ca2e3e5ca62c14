/*
 * Wires the three views of one bottom-item grid cell into a
 * BottomItemsAdapter.BottomItemsViewHolder and later clears them, and unbind may run only once.
 */
package com.zenroro.b2b.myloyalty.moreinfoloyalty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class BottomItemsAdapter$BottomItemsViewHolder_ViewBinding implements Unbinder {
  private BottomItemsAdapter.BottomItemsViewHolder target;

  public BottomItemsAdapter$BottomItemsViewHolder_ViewBinding(BottomItemsAdapter.BottomItemsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the stated
    // class, so a cell layout missing any of these ids fails at construction.
    target.description = Utils.findRequiredViewAsType(source, R.id.txvCriteriaDescription, "field 'description'", TextView.class);
    target.imvLoyaltyCriteria = Utils.findRequiredViewAsType(source, R.id.imvLoyaltyCriteria, "field 'imvLoyaltyCriteria'", ImageView.class);
    target.txvLoyaltyCriteria = Utils.findRequiredViewAsType(source, R.id.txvLoyaltyCriteria, "field 'txvLoyaltyCriteria'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomItemsAdapter.BottomItemsViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.imvLoyaltyCriteria = null;
    target.txvLoyaltyCriteria = null;
  }
}
