/*
 * Binds FilterView's six view fields by resource id with Butter Knife's required-view lookup,
 * which fails if a view is missing or has the wrong type. unbind later sets the same fields back
 * to null.
 */
package com.zenroro.b2b.filter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenroro.b2b.R;

public class FilterView_ViewBinding implements Unbinder {
  private FilterView target;

  public FilterView_ViewBinding(FilterView target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.filter_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.filterProgress = Utils.findRequiredViewAsType(source, R.id.filter_progress, "field 'filterProgress'", FrameLayout.class);
    target.clearFilters = Utils.findRequiredViewAsType(source, R.id.clear_filter, "field 'clearFilters'", Button.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.menu_close_button, "field 'closeButton'", ImageView.class);
    target.applyFilters = Utils.findRequiredViewAsType(source, R.id.apply_filter, "field 'applyFilters'", Button.class);
  }

  @Override
  public void unbind() {
    FilterView target = this.target;
    // A second unbind finds target already null from the first call and throws, so each binding
    // can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the fields are cleared, so the view can be
    // released even though the local copy still points to it briefly.
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.filterProgress = null;
    target.clearFilters = null;
    target.closeButton = null;
    target.applyFilters = null;
  }
}
