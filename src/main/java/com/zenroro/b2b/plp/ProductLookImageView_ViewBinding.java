/*
 * Adds the optional secondary image to the ProductView bindings. The parent constructor binds the
 * shared views first, then secondary_image is looked up without being required, so the field may
 * stay null. A debounced click calling onProductClick is attached only when that view exists.
 * unbind clears this class's field and listener before delegating to the parent, and throws if
 * called twice.
 */
package com.zenroro.b2b.plp;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class ProductLookImageView_ViewBinding extends ProductView_ViewBinding {
    private ProductLookImageView target;

    private View secondaryImageView;

    public ProductLookImageView_ViewBinding(final ProductLookImageView target, View view) {
        super(target, view);
        this.target = target;

        View view2 = view.findViewById(R.id.secondary_image);
        // castView checks the view's type, and a missing view leaves the field null.
        target.secondaryImage = Utils.castView(view2, R.id.secondary_image, "field 'secondaryImage'", AppCompatImageView.class);
        // The listener is attached, and the view kept for unbind, only when the layout contains
        // secondary_image.
        if (view2 != null) {
            this.secondaryImageView = view2;
            view2.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onProductClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        ProductLookImageView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.secondaryImage = null;

        // The view is null when the layout had no secondary image, so there is no listener to
        // remove.
        if (this.secondaryImageView != null) {
            this.secondaryImageView.setOnClickListener(null);
            this.secondaryImageView = null;
        }

        // The parent unbind runs last, after this class has cleared its own field and listener.
        super.unbind();
    }
}
