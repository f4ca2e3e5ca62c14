/*
 * Shows one checkout bag row per item, with a nested list of that item's delivery options below
 * the shared bag-row content. ShippingItemAdapter only inflates the row layout.
 * CheckoutItemViewHolder builds one ShippingOptionsAdapter per row and reuses it across rebinds.
 * On each update it passes in the item's options and the row's own position, so clicks on an
 * option can be traced back to the item.
 */
package com.zenroro.b2b.checkout.shipping;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.common.MyAbstractBagAdapter;
import com.zenroro.b2b.checkout.shipping.transforms.ShippingItemVOTransform;
import com.zenroro.b2b.core.APPNucleus;

public class ShippingItemAdapter extends MyAbstractBagAdapter<ShippingItemVOTransform, ShippingItemAdapter.CheckoutItemViewHolder> {

    public ShippingItemAdapter(Context context, String picassoTag) {
        super(context, picassoTag);
    }

    @Override
    protected CheckoutItemViewHolder createView(ViewGroup parent, int viewType) {
        return new CheckoutItemViewHolder(getLayoutInflater().inflate(R.layout.checkout_product_info_layout, parent, false), this.picassoTag);
    }

    static class CheckoutItemViewHolder extends MyAbstractBagAdapter.MyBagViewHolder<ShippingItemVOTransform> {

        final ShippingOptionsAdapter adapter;
        @BindView(R.id.shipping_options)
        RecyclerView shipingOptions;
        @BindView(R.id.no_delivery_option)
        AppCompatTextView noDeliveryOption;

        /**
         * The bound fields are used right after super(...), so they must already be bound by the
         * parent constructor.
         */
        public CheckoutItemViewHolder(View view, String picassoTag) {
            super(view, picassoTag);
            // The option list lives inside the outer bag list, so its own nested scrolling is off
            // and it scrolls with the outer list.
            shipingOptions.setNestedScrollingEnabled(false);
            shipingOptions.setLayoutManager(new LinearLayoutManager(view.getContext()));
            adapter = new ShippingOptionsAdapter(view.getContext());
            shipingOptions.setAdapter(adapter);

            // The message gets the height from APPNucleus and not the one in the layout.
            ViewGroup.LayoutParams params = noDeliveryOption.getLayoutParams();
            params.height = APPNucleus.getNoDeliveryOptionHeight();
            noDeliveryOption.setLayoutParams(params);
        }

        /**
         * A single flag, noShippingOptionsVisibility, controls both the message and the
         * out-of-stock overlay. For sold-out items the overlay is left as super.update set it.
         */
        @Override
        public void update(ShippingItemVOTransform data) {
            super.update(data);
            noDeliveryOption.setVisibility(data.noShippingOptionsVisibility);
            noDeliveryOption.setText(data.getNoShippingText());
            adapter.setDataprovider(data.getDeliveryOptions());
            // The inner adapter stamps this row index on each option holder as parentPosition,
            // which click events report as DATA.
            adapter.setPosition(getCurrentPosition());
            if (!data.isSoldOut())
                getOutOfStockOverLay().setVisibility(data.noShippingOptionsVisibility);
        }

        @Override
        protected String getEventCategory() {
            return "ckt_ship";
        }
    }
}
