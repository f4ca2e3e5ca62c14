/*
 * Shows one row per BrandsLoyaltyItem: the base RecyclerAdapter calls createView to inflate a row
 * and updateView to bind an item, which hands off to the holder's update. A row shows the brand
 * logo, the tier, and the formatted points and value. It also has two actions that publish to the
 * app-wide dispatcher with the item's brand under "BRAND_LOYALTY": MORE_INFO_LOYALTY_CLICKED and
 * VIEW_TRANSACTIONS. The transactions link is shown or hidden on every bind from
 * AppFirebaseManager's getViewTransaction flag.
 */
package com.zenroro.b2b.myloyalty.brandlistloyalty;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.AbstractViewHolder;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.myloyalty.business.BrandsLoyaltyItem;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.utils.FormatterUtils;
import com.zenroro.b2b.utils.ImageRepository;

public class BrandsLoyaltyAdapter extends AILAdapter.RecyclerAdapter<BrandsLoyaltyAdapter.BrandsLoyaltyViewHolder, BrandsLoyaltyItem> {

    public BrandsLoyaltyAdapter(Context context) {
        super(context);
    }

    @Override
    protected BrandsLoyaltyViewHolder createView(ViewGroup parent, int viewType) {
        // Passing parent with false takes layout params from the RecyclerView without attaching
        // the row, which RecyclerView does itself.
        return new BrandsLoyaltyViewHolder(getLayoutInflater().inflate(R.layout.loyalty_list_item_view_transaction_layout, parent, false));
    }

    @Override
    protected void updateView(BrandsLoyaltyAdapter.BrandsLoyaltyViewHolder viewHolder, BrandsLoyaltyItem brandsLoyaltyItem, int position) {
        viewHolder.update(brandsLoyaltyItem);
    }

    public class BrandsLoyaltyViewHolder extends AbstractViewHolder<BrandsLoyaltyItem> {

        @BindView(R.id.imvBrandLogo)
        ImageView imvBrandLogo;
        @BindView(R.id.txvTierValue)
        TextView txvTierValue;

        @BindView(R.id.txvPointsValue)
        TextView txvPointsValue;
        @BindView(R.id.txvValueEarn)
        TextView txvValueEarn;
        @BindView(R.id.txvMoreInfo)
        TextView txvMoreInfo;
        @BindView(R.id.tv_view_transactions)
        TextView tvViewTransaction;

        @OnClick(R.id.tv_view_transactions)
        void onClick() {
            // The brand travels in the bundle, as for "more info", so the listener knows whose
            // transactions were asked for.
            Bundle b = new Bundle();
            // The item is looked up by the holder's current position at tap time, not captured at
            // bind, so the brand sent matches whatever the recycled holder now shows.
            b.putString("BRAND_LOYALTY", get(getCurrentPosition()).getBrand());
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("VIEW_TRANSACTIONS", b));
        }

        BrandsLoyaltyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(BrandsLoyaltyItem item) {
            // The logo is requested at a quarter of the screen width, e.g. 270 px on a 1080 px
            // screen, with ic_loyalty as the placeholder and "PICASSO_TAG" as its request tag.
            ImageRepository.loadImage(BrandsLoyaltyAdapter.this.getContext(), item.getLogoURL(), APPNucleus.getScreenWidth() / 4, R.drawable.ic_loyalty, imvBrandLogo, "PICASSO_TAG");
            txvTierValue.setText(item.getLoyaltyTier());
            txvPointsValue.setText(FormatterUtils.format(item.getTotalPoints()));
            txvValueEarn.setText(FormatterUtils.format(item.getLoyaltyValue()));
            // Visibility is set both ways on every bind because holders are recycled; setting only
            // VISIBLE would leave a row hidden by an earlier bind.
            tvViewTransaction.setVisibility(AppFirebaseManager.getInstance().getViewTransaction() ? View.VISIBLE : View.GONE);
            // Each bind sets a fresh listener that captures this bind's item, so a recycled row
            // never sends an earlier item's brand.
            txvMoreInfo.setOnClickListener(v -> {
                // Ignore further taps until the item is bound again
                v.setOnClickListener(null);
                Bundle b = new Bundle();
                b.putString("BRAND_LOYALTY", item.getBrand());
                CoreEvent event = new CoreEvent("MORE_INFO_LOYALTY_CLICKED", b);
                APPNucleus.getmDispatcher().dispatchEvent(event);
            });
        }
    }
}
