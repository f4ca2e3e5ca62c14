package com.zenroro.b2b.views;

import android.view.View;
import android.view.ViewGroup;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;

/**
 * Sizing helpers for product images.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Gives the view the product image ratio (image_scale_factor) for a width less the given
     * space, and returns that height; a missing view is left alone.
     */
    public static int setAspectRatio(View view, int width, int space) {
        int height = (int) ((width - space) * APPNucleus.getFloatValue(R.dimen.image_scale_factor));
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
        return height;
    }
}
