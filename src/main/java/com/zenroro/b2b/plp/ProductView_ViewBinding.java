/*
 * Wires a ProductView's favourite button to onFavouriteClick when the layout has one. On unbind it
 * removes that click listener and then passes the remaining teardown to the parent binding.
 */
package com.zenroro.b2b.plp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenroro.b2b.R;

public class ProductView_ViewBinding extends AbstractProductView_ViewBinding {
    private ProductView target;

    private View view7f0a018c;

    public ProductView_ViewBinding(ProductView target, View source) {
        super(target, source);

        this.target = target;

        View view;

        view = source.findViewById(R.id.favorite);
        // The favourite view is optional; without it no listener is set, and unbind skips it.
        if (view != null) {
            view7f0a018c = view;
            // The debouncing listener drops a second click that comes in rapid succession, so one
            // tap dispatches one event.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onFavouriteClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        ProductView target = this.target;
        // A second unbind fails here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        if (view7f0a018c != null) {
            view7f0a018c.setOnClickListener(null);
            view7f0a018c = null;
        }

        super.unbind();
    }
}
