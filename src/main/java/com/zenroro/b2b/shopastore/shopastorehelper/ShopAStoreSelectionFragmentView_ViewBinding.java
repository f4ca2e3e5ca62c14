/*
 * Connects ShopAStoreSelectionFragmentView to its layout. The brand field, the pin field and the
 * go button are both fields and click sources, so each is looked up once, cast, stored and given a
 * debounced listener. The two images are only stored, and the back and info buttons only get
 * listeners. Every view with a listener is also kept in one of five view fields so unbind can
 * detach it. unbind nulls the target's fields and can run only once.
 */
package com.zenroro.b2b.shopastore.shopastorehelper;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class ShopAStoreSelectionFragmentView_ViewBinding implements Unbinder {
  private ShopAStoreSelectionFragmentView target;

  private View view2131361963;

  private View view2131362540;

  private View view2131362225;

  private View view2131361932;

  private View view2131362317;

  public ShopAStoreSelectionFragmentView_ViewBinding(final ShopAStoreSelectionFragmentView target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up as a plain View first, so the same instance can be cast into the field
    // and also given a listener. The message names both uses in the error for a missing id.
    view = Utils.findRequiredView(source, R.id.brand_search_input, "field 'brandInput' and method 'onBrandSearchClick'");
    // castView fails if the view found is not an AutoCompleteTextView.
    target.brandInput = Utils.castView(view, R.id.brand_search_input, "field 'brandInput'", AutoCompleteTextView.class);
    view2131361963 = view;
    // Debouncing means rapid repeat taps on the brand field dispatch only one selection event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrandSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pincode_search_input, "field 'pincodeInput' and method 'onPincodeClick'");
    target.pincodeInput = Utils.castView(view, R.id.pincode_search_input, "field 'pincodeInput'", AutoCompleteTextView.class);
    view2131362540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPincodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_button, "field 'goButton' and method 'onGoClick'");
    target.goButton = Utils.castView(view, R.id.go_button, "field 'goButton'", AppCompatImageView.class);
    view2131362225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoClick();
      }
    });
    // These images have no click handler, so they are not kept for unbind.
    target.shopIllustration = Utils.findRequiredViewAsType(source, R.id.shop_illustration, "field 'shopIllustration'", ImageView.class);
    target.bottomBand = Utils.findRequiredViewAsType(source, R.id.bottom_band, "field 'bottomBand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
    view2131361932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // backClick and infoClick take the clicked view, so p0 is forwarded. The other handlers
        // take no arguments.
        target.backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_button, "method 'infoClick'");
    view2131362317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopAStoreSelectionFragmentView target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandInput = null;
    target.pincodeInput = null;
    target.goButton = null;
    target.shopIllustration = null;
    target.bottomBand = null;

    // Each of the five listeners is removed and its view reference dropped, so no listener keeps
    // target alive through the views.
    view2131361963.setOnClickListener(null);
    view2131361963 = null;
    view2131362540.setOnClickListener(null);
    view2131362540 = null;
    view2131362225.setOnClickListener(null);
    view2131362225 = null;
    view2131361932.setOnClickListener(null);
    view2131361932 = null;
    view2131362317.setOnClickListener(null);
    view2131362317 = null;
  }
}
