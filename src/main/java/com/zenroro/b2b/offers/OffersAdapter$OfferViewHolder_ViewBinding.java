/*
 * Binds an OfferViewHolder to its row. It looks up each text, divider and count view by id into
 * the holder's fields, and attaches debounced click listeners that forward taps on the tnc link
 * and on the eligible-products link to the holder. The two clickable views are kept in fields so
 * unbind can detach their listeners before it releases everything. Unbind works only once per
 * binding.
 */
package com.zenroro.b2b.offers;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class OffersAdapter$OfferViewHolder_ViewBinding implements Unbinder {
  private OffersAdapter.OfferViewHolder target;

  private View tncCtaView;

  private View eligibleProductsView;

  public OffersAdapter$OfferViewHolder_ViewBinding(final OffersAdapter.OfferViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.offerText = Utils.findRequiredViewAsType(source, R.id.offer_text, "field 'offerText'", AppCompatTextView.class);
    target.offerCode = Utils.findRequiredViewAsType(source, R.id.offer_code, "field 'offerCode'", AppCompatTextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // Optional lookups leave the field null when the layout has no such id; the required lookups
    // instead fail with the quoted description.
    target.offerHolder = Utils.findOptionalViewAsType(source, R.id.count_holder, "field 'offerHolder'", AppCompatImageView.class);
    target.offerCount = Utils.findOptionalViewAsType(source, R.id.offer_count, "field 'offerCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tnc_cta, "field 'tnc' and method 'onTnCClick'");
    target.tnc = Utils.castView(view, R.id.tnc_cta, "field 'tnc'", AppCompatTextView.class);
    // Kept so that unbind can remove this listener later.
    tncCtaView = view;
    // The debounced listener filters rapid repeat taps before it calls onTnCClick with the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTnCClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_eligible_products, "field 'offerEligibleText'");
    target.offerEligibleText = Utils.castView(view, R.id.other_eligible_products, "field 'offerEligibleText'", AppCompatTextView.class);
    eligibleProductsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherEligibleTextClick();
      }
    });
  }

  @Override
  public void unbind() {
    OffersAdapter.OfferViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerText = null;
    target.offerCode = null;
    target.divider = null;
    target.offerHolder = null;
    target.offerCount = null;
    target.tnc = null;
    target.offerEligibleText = null;

    // The listeners are removed so the row views stop holding a reference to the holder after
    // unbind.
    tncCtaView.setOnClickListener(null);
    tncCtaView = null;
    eligibleProductsView.setOnClickListener(null);
    eligibleProductsView = null;
  }
}
