/*
 * Binds OffersView's promotionsList to the promotions_list RecyclerView, failing if the layout
 * lacks that view, and nulls the field on unbind.
 */
package com.zenroro.b2b.offers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class OffersView_ViewBinding implements Unbinder {
  private OffersView target;

  public OffersView_ViewBinding(OffersView target, View source) {
    this.target = target;

    target.promotionsList = Utils.findRequiredViewAsType(source, R.id.promotions_list, "field 'promotionsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OffersView target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotionsList = null;
  }
}
