/*
 * Sets CarousalView's gallery and indicator fields to views found by id under the source view,
 * failing if either is absent or has the wrong type, and clears them again on unbind.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.rd.PageIndicatorView;

public class CarousalView_ViewBinding implements Unbinder {
  private CarousalView target;

  public CarousalView_ViewBinding(CarousalView target, View source) {
    this.target = target;

    target.gallery = Utils.findRequiredViewAsType(source, R.id.pdp_gallery, "field 'gallery'", DynamicHeightPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'indicator'", PageIndicatorView.class);
  }

  @Override
  public void unbind() {
    CarousalView target = this.target;
    // A second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gallery = null;
    target.indicator = null;
  }
}
