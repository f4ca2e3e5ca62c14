/*
 * Binds the row's delivery-option list and its "no delivery option" message into the holder with
 * ButterKnife, on top of the shared bag-row views bound by the parent binding. It clears them
 * again on unbind.
 */
package com.zenroro.b2b.checkout.shipping;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.common.MyAbstractBagAdapter$MyBagViewHolder_ViewBinding;

public class ShippingItemAdapter$CheckoutItemViewHolder_ViewBinding extends MyAbstractBagAdapter$MyBagViewHolder_ViewBinding {
    private ShippingItemAdapter.CheckoutItemViewHolder target;

    public ShippingItemAdapter$CheckoutItemViewHolder_ViewBinding(ShippingItemAdapter.CheckoutItemViewHolder target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the inflated row lacks either id or the view has
        // another type, so the row layout must contain both views.
        target.noDeliveryOption = Utils.findRequiredViewAsType(source, R.id.no_delivery_option, "field 'noDeliveryOption'", AppCompatTextView.class);
        target.shipingOptions = Utils.findRequiredViewAsType(source, R.id.shipping_options, "field 'shipingOptions'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShippingItemAdapter.CheckoutItemViewHolder target = this.target;
        // After the first unbind the target is null, so a second call fails here. super.unbind
        // runs last, so the parent's fields are cleared only after these.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noDeliveryOption = null;
        target.shipingOptions = null;

        super.unbind();
    }
}
