/*
 * Offer list adapter for the promo dialog, using a promotion row layout and holders that submit
 * the chosen promotion. Every row has view type 1. Each holder gets its own PROMO_SUBMIT_EVENT
 * with an empty Bundle; tapping the row puts the promotion id into that bundle, closes the dialog
 * through CLOSE_EVENT, then dispatches the submit event.
 */
package com.zenroro.b2b.checkout.promotions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.offers.OffersAdapter;
import com.zenroro.b2b.plp.PLPAdapter;
import com.zenroro.b2b.plp.business.OfferVOTransform;

public class PromotionsAdapter extends OffersAdapter {


    public PromotionsAdapter(final Context context, String title, int titleGravity) {
        super(context, title, titleGravity);
    }

    @Override
    protected PLPAdapter.AbstractViewHolder createView(ViewGroup parent, int viewType) {
        // Each holder gets a fresh Bundle, so one row's selected id is never stored in another
        // row's event.
        return new PromotionViewHolder(getLayoutInflater().inflate(getLayout(), parent, false), window, titleGravity, new CoreEvent(PromoCodeView.PROMO_SUBMIT_EVENT, new Bundle()));
    }

    @Override
    public int getItemViewType(int position) {
        // Always 1, since every row uses the same promotion layout.
        return 1;
    }

    @Override
    protected int getLayout() {
        return R.layout.promotion_item_layout;
    }


    static final class PromotionViewHolder extends OffersAdapter.OfferViewHolder {
        final CoreEvent event;
        /**
         * Stroke width in pixels for the selection ring, read once per holder from the padding_3
         * dimension.
         */
        final int stoke;
        @BindView(R.id.selection_indicator)
        AppCompatImageView promotion;

        @OnClick(R.id.promo_container)
        void onPromoClick() {
            // The same event object is reused on each tap, so "DATA" is overwritten with the
            // latest id rather than added again.
            event.getmExtra().putString("DATA", vo.getId());
            // CLOSE_EVENT goes first, so PromoDialog dismisses itself before the submit event with
            // the id is handled.
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }

        @Override
        public void update(OfferVOTransform transform) {
            // Rows in this list never show the eligible-products control, so it is hidden before
            // the parent fills the row.
            transform.setShowEligibleProductVisibility(View.GONE);
            super.update(transform);
        }

        public PromotionViewHolder(View itemView, PopupWindow window1, int titleGravity, CoreEvent event) {
            super(itemView, window1, titleGravity);
            this.event = event;
            stoke = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.padding_3);
        }

        @Override
        protected void updateColorView() {
            // The indicator's background must be a GradientDrawable, or this cast throws.
            GradientDrawable mGradientDrawable = (GradientDrawable) promotion.getBackground();
            int resource = getColor(getCurrentPosition());
            // The ring color depends on the row position: getColor returns a color resource id for
            // it, which is resolved to a color against the row's context.
            mGradientDrawable.setStroke(stoke, ContextCompat.getColor(itemView.getContext(), resource));
            // A transparent fill leaves only the colored outline showing.
            mGradientDrawable.setColor(Color.TRANSPARENT);
        }

        @Override
        protected String getOfferCode() {
            // The code shown for a promotion is its id, the same value sent as "DATA" when the row
            // is tapped.
            return vo.getId();
        }

    }

}
