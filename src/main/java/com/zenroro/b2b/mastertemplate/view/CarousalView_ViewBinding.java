/*
 * Connects CarousalView's gallery pager and page indicator to their ids in source, throwing if
 * either is missing or has the wrong type. unbind nulls the held target and both fields, and
 * throws IllegalStateException when called again.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.rd.PageIndicatorView;

public class CarousalView_ViewBinding implements Unbinder {
    private CarousalView target;

    public CarousalView_ViewBinding(CarousalView target, View source) {
        this.target = target;

        target.gallery = Utils.findRequiredViewAsType(source, R.id.pdp_gallery, "field 'gallery'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'indicator'", PageIndicatorView.class);
    }

    @Override
    public void unbind() {
        CarousalView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gallery = null;
        target.indicator = null;
    }
}
