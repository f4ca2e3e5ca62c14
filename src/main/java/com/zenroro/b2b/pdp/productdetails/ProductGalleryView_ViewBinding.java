/*
 * Butter Knife binding for ProductGalleryView. It fills the image pager, the indicator and the
 * optional no-image view, and it attaches a debounced click listener to the close button when one
 * exists. unbind nulls the fields and removes that listener, and a second call throws.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.rd.PageIndicatorView;

public class ProductGalleryView_ViewBinding implements Unbinder {
  private ProductGalleryView target;

  private View closeButtonView;

  @UiThread
  public ProductGalleryView_ViewBinding(ProductGalleryView target, View source) {
    this.target = target;

    // The no-image view is optional and stays null when the layout lacks it, while the pager and
    // indicator are required.
    target.noImageview = Utils.findOptionalViewAsType(source, R.id.no_image_view, "field 'noImageview'", AppCompatImageView.class);
    target.gallery = Utils.findRequiredViewAsType(source, R.id.pdp_gallery, "field 'gallery'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'indicator'", PageIndicatorView.class);
    View view;
    // The close button is looked up directly, so a missing button only skips the listener instead
    // of failing the binding.
    view = source.findViewById(R.id.close_button);
    if (view != null) {
      closeButtonView = view;
      // The debouncing listener ignores rapid repeat taps, so one tap sends one close event.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCloseClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductGalleryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noImageview = null;
    target.gallery = null;
    target.indicator = null;

    // The listener is removed only if it was attached, so the button stops calling into the
    // unbound target.
    if (closeButtonView != null) {
      closeButtonView.setOnClickListener(null);
      closeButtonView = null;
    }
  }
}
