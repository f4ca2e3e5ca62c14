/*
 * Connects the seven views of the more-info screen layout to the fields of MoreInfoLoyaltyView and
 * releases them again. The constructor searches source for each id and assigns it, so the view's
 * init and setters work only after this has run. unbind nulls those fields and its own reference
 * to the view, and throws on a second call.
 */
package com.zenroro.b2b.myloyalty.moreinfoloyalty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class MoreInfoLoyaltyView_ViewBinding implements Unbinder {
  private MoreInfoLoyaltyView target;

  public MoreInfoLoyaltyView_ViewBinding(MoreInfoLoyaltyView target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or names a view of another class, so
    // the layout must contain all seven ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_brand_loyalty, "field 'recyclerView'", RecyclerView.class);
    target.txvTier = Utils.findRequiredViewAsType(source, R.id.txvTier, "field 'txvTier'", TextView.class);
    target.txvUpgradeCriteria = Utils.findRequiredViewAsType(source, R.id.txvUpgradeCriteria, "field 'txvUpgradeCriteria'", TextView.class);
    target.txvEarn = Utils.findRequiredViewAsType(source, R.id.txvEarn, "field 'txvEarn'", TextView.class);
    target.txvBrandLoyaltyTitle = Utils.findRequiredViewAsType(source, R.id.txvBrandLoyaltyTitle, "field 'txvBrandLoyaltyTitle'", TextView.class);
    target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_bottom_items, "field 'bottomRecyclerView'", RecyclerView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.imvClose, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreInfoLoyaltyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txvTier = null;
    target.txvUpgradeCriteria = null;
    target.txvEarn = null;
    target.txvBrandLoyaltyTitle = null;
    target.bottomRecyclerView = null;
    target.close = null;
  }
}
