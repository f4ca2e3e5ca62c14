/*
 * Connects OfferHeaderViewHolder's titleView to the promotion_title view of an inflated header
 * row, and clears that field again on unbind.
 */
package com.zenroro.b2b.offers;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public final class OffersAdapter$OfferHeaderViewHolder_ViewBinding implements Unbinder {
  private OffersAdapter.OfferHeaderViewHolder target;

  public OffersAdapter$OfferHeaderViewHolder_ViewBinding(OffersAdapter.OfferHeaderViewHolder target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.promotion_title, "field 'titleView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OffersAdapter.OfferHeaderViewHolder target = this.target;
    // A second unbind is rejected rather than silently ignored, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
