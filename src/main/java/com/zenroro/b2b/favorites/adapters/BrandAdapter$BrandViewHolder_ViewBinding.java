/*
 * Binds the brand tile's image view on top of the favourite-button binding done by the base holder
 * binding, and releases both on unbind.
 */
package com.zenroro.b2b.favorites.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public final class BrandAdapter$BrandViewHolder_ViewBinding extends ProductAdapter$BaseViewHolder_ViewBinding {
    private BrandAdapter.BrandViewHolder target;

    public BrandAdapter$BrandViewHolder_ViewBinding(BrandAdapter.BrandViewHolder target, View source) {
        // The parent constructor first binds the favourite button and its click handler.
        super(target, source);
        this.target = target;

        target.brandImage = Utils.findRequiredViewAsType(source, R.id.brand_image, "field 'brandImage'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        BrandAdapter.BrandViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears this class's field, then hands the remaining teardown to the parent binding.
        target.brandImage = null;
        super.unbind();
    }
}
