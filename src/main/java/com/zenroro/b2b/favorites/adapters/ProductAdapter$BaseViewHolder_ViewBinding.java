/*
 * Binds the favourite button of a favourites tile if the layout has one, routes its clicks to
 * onFavoriteClick, and undoes both on unbind.
 */
package com.zenroro.b2b.favorites.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class ProductAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private ProductAdapter.BaseViewHolder target;
    private View favoriteView;

    public ProductAdapter$BaseViewHolder_ViewBinding(final ProductAdapter.BaseViewHolder target, View source) {
        this.target = target;

        // A plain lookup rather than a required one, so a layout without R.id.favorite leaves the
        // field null and gets no click listener.
        View view = source.findViewById(R.id.favorite);
        target.favorite = (AppCompatImageButton) Utils.castView(view, R.id.favorite, "field 'favorite'", AppCompatImageButton.class);
        if (view != null) {
            this.favoriteView = view;
            // The debouncing listener ignores clicks that follow too closely, so a quick double
            // tap sends a single favourite event.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onFavoriteClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        ProductAdapter.BaseViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of touching views twice.
        this.target = null;

        target.favorite = null;
        View view = this.favoriteView;
        // Removes the listener only if the constructor attached one.
        if (view != null) {
            view.setOnClickListener(null);
            this.favoriteView = null;
        }
    }
}
