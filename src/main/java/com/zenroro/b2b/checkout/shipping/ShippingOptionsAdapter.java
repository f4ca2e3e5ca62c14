/*
 * Lists the delivery options of one bag item and reports taps on them as app-wide events.
 * updateView fills each option row from its view object: header, prefix check state, store details
 * and the store-pickup discount. Each holder dispatches a SHIPPING_OPTION_EVENT through
 * APPNucleus's dispatcher. The event carries the option index, the owning item's row index (taken
 * from position, set by the parent row) and which action was taken.
 */
package com.zenroro.b2b.checkout.shipping;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.checkout.shipping.transforms.ShippingItemVOTransform;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.views.CustomTextView;

public class ShippingOptionsAdapter extends AILAdapter.RecyclerAdapter<ShippingOptionsAdapter.ShippingItemViewHolder, ShippingItemVOTransform.DeliveryOptionsVOTransform> {

    /**
     * Row index of the owning item in the outer bag list. It is copied into every holder on bind.
     */
    private int position;
    public static final String SHIPPING_OPTION_EVENT = "SHIPPING_OPTION_EVENT";
    /**
     * EDIT_STORE and SHIPPING_CLICK are the values sent under the "TYPE" key, so a listener can
     * tell an edit-store tap from an option choice.
     */
    public static final int EDIT_STORE = 1;
    public static final int SHIPPING_CLICK = 2;

    public ShippingOptionsAdapter(Context context) {
        super(context);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @Override
    protected void updateView(ShippingItemViewHolder holder, ShippingItemVOTransform.DeliveryOptionsVOTransform data, int position) {
        holder.shippingOption.setText(data.getHeader());
        holder.prefix.setText(data.getPrefix());
        // Store visibility comes from the data, so holders that are recycled from a store option
        // get it hidden again.
        holder.storeView.setVisibility(data.storeVisibility);
        holder.prefix.setChecked(data.isSelected());
        holder.parentPosition = this.position;
        // The option type is matched, ignoring case, against the localized store_pick string. Only
        // store-pickup options show the incentive; every other type hides it.
        if (data.getType().equalsIgnoreCase(APPNucleus.getAppContext().getString(R.string.store_pick))) {
            holder.additionalDiscount.setVisibility(data.getAdditionalDiscountVisibility());
            holder.additionalDiscount.setText(data.getStorePickUpIncentive());
        } else {
            holder.additionalDiscount.setVisibility(View.GONE);
        }
        // Name and address are written only when a store is present. Without one, a recycled
        // holder keeps its earlier text, and only storeVisibility governs whether it shows.
        if (data.getStore() != null) {
            holder.storeName.setText(data.getStore().getFcName());
            holder.storeAddress.setText(data.getStoreAddress());
        }
    }

    @Override
    protected ShippingItemViewHolder createView(ViewGroup parent, int viewType) {
        return new ShippingItemViewHolder(getLayoutInflater().inflate(R.layout.shipping_options_layout, parent, false));
    }


    static final class ShippingItemViewHolder extends AILAdapter.ViewHolder {

        @BindView(R.id.shipping_option_prefix)
        AppCompatCheckedTextView prefix;
        @BindView(R.id.shipping_option)
        AppCompatCheckedTextView shippingOption;
        @BindView(R.id.store_name)
        CustomTextView storeName;
        @BindView(R.id.store_address)
        CustomTextView storeAddress;
        @BindView(R.id.store_view)
        View storeView;
        @BindView(R.id.additional_discount)
        AppCompatTextView additionalDiscount;
        int parentPosition;

        /**
         * Each holder has one event whose Bundle is reused. Every click overwrites all three keys
         * before dispatch, so no value from an earlier click is left behind.
         */
        final CoreEvent event = new CoreEvent(SHIPPING_OPTION_EVENT, new Bundle());

        public ShippingItemViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.shipping_option_prefix, R.id.shipping_option})
        void onShippingOptionClick() {
            // POSITION is the option's index in this inner list and DATA is the parent item row.
            // These match the (position, parent) order that ShippingPresenter.updateShippingOption
            // takes.
            event.getmExtra().putInt("POSITION", getAdapterPosition());
            event.getmExtra().putInt("DATA", parentPosition);
            event.getmExtra().putInt("TYPE", SHIPPING_CLICK);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }

        @OnClick(R.id.main_cta)
        void onEditButtonClick() {
            // Uses the same keys as an option click; only TYPE differs, here set to EDIT_STORE.
            event.getmExtra().putInt("POSITION", getAdapterPosition());
            event.getmExtra().putInt("DATA", parentPosition);
            event.getmExtra().putInt("TYPE", EDIT_STORE);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }
    }
}
