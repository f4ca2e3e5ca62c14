/*
 * Butter Knife binding for BrandsLoyaltyListView that looks up the recycler, close button and
 * title by id and assigns them into the view's fields. unbind clears those fields again and may
 * run only once.
 */
package com.zenroro.b2b.myloyalty.brandlistloyalty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class BrandsLoyaltyListView_ViewBinding implements Unbinder {
  private BrandsLoyaltyListView target;

  public BrandsLoyaltyListView_ViewBinding(BrandsLoyaltyListView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_brand_loyalty, "field 'recyclerView'", RecyclerView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.imvClose, "field 'close'", ImageView.class);
    target.brandTitle = Utils.findRequiredViewAsType(source, R.id.txvTitleLoyalty, "field 'brandTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandsLoyaltyListView target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.close = null;
    target.brandTitle = null;
  }
}
