/*
 * A clickable row for one delivery option on the product page. setStatus shows or hides the row,
 * labels and checks its header, and writes the option code, type and a color resource into the
 * inherited event's extras. Clicking the row dispatches that event through the app dispatcher and
 * logs an analytics event with the lowercased "TYPE" extra, which setStatus writes. The
 * five-argument setStatus also shows a store count and, for the store-pick option, a discount line
 * taken from the shipping details.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.views.IToggleVisibility;
import com.zenroro.b2b.pdp.styleshippingdetails.ShippingDetailsResult;
import com.zenroro.b2b.utils.AnalyticsUtils;

public class DeliveryOptionsView extends AbstractDeliveryOptionsView implements IToggleVisibility {
    @BindView(R.id.delivery_header)
    CheckedTextView deliveryType;
    @BindView(R.id.store_count)
    TextView storeCount;

    @BindView(R.id.additional)
    AppCompatTextView additionalDiscount;

    public DeliveryOptionsView(View view) {
        super(view);
        // The click handler reads "TYPE" from the event extras and lowercases it, so it depends on
        // setStatus having stored a type.
        view.setOnClickListener(view12 -> {
            APPNucleus.getmDispatcher().dispatchEvent(event);
            AnalyticsUtils.logGAEvent("pdp", "del_op_sel", event.getmExtra().getString("TYPE").toLowerCase(), null);
        });
    }

    public void setStatus(boolean hasResults, String type, String deliveryOption) {
        if (hasResults) {
            show();
        } else {
            hide();
        }
        // Disabling the row when there are no results also disables its click listener.
        view.setEnabled(hasResults);
        // Options whose code ends with "STOREPICK" show the bare type, while other options get a
        // prefix; for example, type "Express" becomes "Delivery Express".
        deliveryType.setText((deliveryOption.endsWith("STOREPICK") ? "" : "Delivery ") + type);
        deliveryType.setChecked(hasResults);
        event.getmExtra().putString("RESULT_ACTION", deliveryOption);
        event.getmExtra().putInt("DATA", R.color.white);
        event.getmExtra().putString("TYPE", type);
    }

    public void setStatus(boolean hasResults, String type, String deliveryOption, int noOfGoodStores, ShippingDetailsResult shippingDetailsResult) {
        this.setStatus(hasResults, type, deliveryOption);
        storeCount.setVisibility(View.VISIBLE);
        // Counts above 1 read like " 3 Stores", while 0 or 1 read " Store".
        storeCount.setText(" " + (noOfGoodStores > 1 ? noOfGoodStores + " Stores" : "Store"));
        // Only the store-pick option changes the discount line; for other options it keeps
        // whatever visibility and text it had before.
        if (deliveryOption.equals(APPNucleus.getAppContext().getString(R.string.store_pick))) {
            additionalDiscount.setVisibility(shippingDetailsResult.getAdditionalDiscountVisibilityWildcraft());
            additionalDiscount.setText(shippingDetailsResult.getEligibleStorePickIncentiveWildcraft());
        }
    }

    @Override
    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        view.setVisibility(View.GONE);
    }
}
