/*
 * Binds the three text views of one tier row into a MoreinfoAdapter.MoreinfoViewHolder and clears
 * them on unbind. The ids match those of the screen's header row, but the lookups here search only
 * the row view passed as source.
 */
package com.zenroro.b2b.myloyalty.moreinfoloyalty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class MoreinfoAdapter$MoreinfoViewHolder_ViewBinding implements Unbinder {
  private MoreinfoAdapter.MoreinfoViewHolder target;

  public MoreinfoAdapter$MoreinfoViewHolder_ViewBinding(MoreinfoAdapter.MoreinfoViewHolder target,
      View source) {
    this.target = target;

    target.txvTier = Utils.findRequiredViewAsType(source, R.id.txvTier, "field 'txvTier'", TextView.class);
    target.txvUpgradeCriteria = Utils.findRequiredViewAsType(source, R.id.txvUpgradeCriteria, "field 'txvUpgradeCriteria'", TextView.class);
    target.txvEarn = Utils.findRequiredViewAsType(source, R.id.txvEarn, "field 'txvEarn'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreinfoAdapter.MoreinfoViewHolder target = this.target;
    // Checking the stored target makes a second unbind throw rather than null an already released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTier = null;
    target.txvUpgradeCriteria = null;
    target.txvEarn = null;
  }
}
