/*
 * Extends the base tile binding for product tiles. It binds the out-of-stock overlay and the
 * divider, and wires the remove-item button to onRemoveClick with the clicked view. unbind clears
 * these before delegating to the base unbind.
 */
package com.zenroro.b2b.favorites.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public final class ProductAdapter$ProductViewHolder_ViewBinding extends ProductAdapter$BaseViewHolder_ViewBinding {
    private ProductAdapter.ProductViewHolder target;
    private View removeItemView;

    public ProductAdapter$ProductViewHolder_ViewBinding(final ProductAdapter.ProductViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.outOfStockOverlay = Utils.findRequiredView(source, R.id.out_of_stock_container, "field 'outOfStockOverlay'");
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        // Unlike the favourite button, remove_item is required, so a product tile layout without
        // it fails at binding.
        View view = Utils.findRequiredView(source, R.id.remove_item, "method 'onRemoveClick'");
        this.removeItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRemoveClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ProductAdapter.ProductViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.outOfStockOverlay = null;
        target.divider = null;
        // No null check is needed here, because a constructor that returns normally has set
        // removeItemView.
        this.removeItemView.setOnClickListener(null);
        this.removeItemView = null;
        super.unbind();
    }
}
