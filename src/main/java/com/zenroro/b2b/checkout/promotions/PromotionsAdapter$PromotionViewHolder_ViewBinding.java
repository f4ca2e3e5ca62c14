/*
 * Binds a promotion row's selection indicator and its container click on top of the offer row
 * bindings, and clears both on unbind.
 */
package com.zenroro.b2b.checkout.promotions;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.offers.OffersAdapter$OfferViewHolder_ViewBinding;

public final class PromotionsAdapter$PromotionViewHolder_ViewBinding extends OffersAdapter$OfferViewHolder_ViewBinding {

    private PromotionsAdapter.PromotionViewHolder target;
    /**
     * Kept so unbind can remove the click listener it added.
     */
    private View  promoContainerView;

    public PromotionsAdapter$PromotionViewHolder_ViewBinding(PromotionsAdapter.PromotionViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.promotion = Utils.findRequiredViewAsType(source, R.id.selection_indicator, "field 'promotion'", AppCompatImageView.class);
        View view;
        // The container must exist; the message names onPromoClick because the lookup exists only
        // to wire that click.
        view = Utils.findRequiredView(source, R.id.promo_container, "method 'onPromoClick'");
        promoContainerView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so one tap
        // does not fire onPromoClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPromoClick();
            }
        });
    }

    @Override
    public void unbind() {
        PromotionsAdapter.PromotionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.promotion = null;

        // The listener is cleared before the reference is dropped, so the container no longer
        // calls into an unbound holder.
        promoContainerView.setOnClickListener(null);
        promoContainerView = null;

        super.unbind();
    }
}
