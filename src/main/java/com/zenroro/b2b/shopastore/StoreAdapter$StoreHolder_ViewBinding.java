/*
 * Binds one store tile's views into its holder: the pickup button and the more-options icon get
 * debouncing click listeners that call the holder's handlers, and the name, index, distance and
 * address texts are only looked up and assigned. unbind clears the holder's fields and removes
 * both listeners, and throws if it is called twice. Any of the six ids missing from the tile fails
 * binding with its description.
 */
package com.zenroro.b2b.shopastore;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class StoreAdapter$StoreHolder_ViewBinding implements Unbinder {
    private StoreAdapter.StoreHolder target;
    /**
     * Kept so unbind can remove the listeners after the holder's fields are nulled.
     */
    private View pickupCtaClick;
    private View moreMenuClick;

    public StoreAdapter$StoreHolder_ViewBinding(StoreAdapter.StoreHolder target, View source) {
        this.target = target;
        View pickupCta = Utils.findRequiredView(source, R.id.pickup_cta, "field 'pickupCTA' and method 'onPickupCTA'");
        target.pickupCTA = Utils.castView(pickupCta, R.id.pickup_cta, "field 'pickupCTA'", AppCompatTextView.class);
        pickupCtaClick = pickupCta;
        pickupCta.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPickupCTA();
            }
        });
        View moreMenu = Utils.findRequiredView(source, R.id.more_options, "field 'moreMenu' and method 'onMoreClick'");
        target.moreMenu = Utils.castView(moreMenu, R.id.more_options, "field 'moreMenu'", ImageView.class);
        moreMenuClick = moreMenu;
        moreMenu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on because onMoreClick reads the store index from that
                // view's tag.
                target.onMoreClick(p0);
            }
        });
        target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", AppCompatTextView.class);
        target.locationIndex = Utils.findRequiredViewAsType(source, R.id.store_index, "field 'locationIndex'", AppCompatTextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance_text, "field 'distance'", AppCompatTextView.class);
        target.storeInfo = Utils.findRequiredViewAsType(source, R.id.store_info, "field 'storeInfo'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        StoreAdapter.StoreHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.pickupCTA = null;
        target.moreMenu = null;
        target.storeName = null;
        target.locationIndex = null;
        target.distance = null;
        target.storeInfo = null;
        pickupCtaClick.setOnClickListener(null);
        pickupCtaClick = null;
        moreMenuClick.setOnClickListener(null);
        moreMenuClick = null;
    }
}
