/*
 * Connects ShopAStoreInfoFragmentView to its inflated layout. The constructor looks up the pager
 * and indicator and attaches debounced click listeners to the scan button and the action bar icon.
 * It keeps those two views in fields so unbind can detach them. unbind clears every reference and
 * can run only once.
 */
package com.zenroro.b2b.shopastore.shopastorehelper;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.rd.PageIndicatorView;

public class ShopAStoreInfoFragmentView_ViewBinding implements Unbinder {
  private ShopAStoreInfoFragmentView target;

  private View view2131362647;

  private View view2131361915;

  public ShopAStoreInfoFragmentView_ViewBinding(final ShopAStoreInfoFragmentView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view has the wrong
    // type. The quoted text names the field in that error.
    target.pager = Utils.findRequiredViewAsType(source, R.id.helper_pager, "field 'pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'indicator'", PageIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.scan_cta, "method 'onScanClick'");
    view2131362647 = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling into the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.appActionbarIcon, "method 'onCancelClick'");
    view2131361915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShopAStoreInfoFragmentView target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.indicator = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    view2131362647.setOnClickListener(null);
    view2131362647 = null;
    view2131361915.setOnClickListener(null);
    view2131361915 = null;
  }
}
