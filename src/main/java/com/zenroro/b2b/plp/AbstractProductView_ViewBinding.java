/*
 * Wires an AbstractProductView to its layout. brandName, productName and price are looked up with
 * required checks, while the other views are fetched with findViewById and may be null. Each
 * clickable view that is found gets a debounced listener that calls the matching tile handler. The
 * view fields keep those views so unbind can detach exactly the listeners that were attached,
 * after it clears every bound field on the target.
 */
package com.zenroro.b2b.plp;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class AbstractProductView_ViewBinding implements Unbinder {
  private AbstractProductView target;

  private View view7f0a0296;

  private View view7f0a02f9;

  private View view7f0a018c;

  private View view7f0a0309;

  private View view7f0a0264;

  public AbstractProductView_ViewBinding(final AbstractProductView target, View source) {
    this.target = target;

    View view;
    // brandName, productName and price must exist; a layout without any of them throws here.
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", AppCompatTextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", AppCompatTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price_details, "field 'price'", AppCompatTextView.class);
    // offer_text is optional: if it is missing, offerText stays null and no listener is set, while
    // castView still checks the type of a view that does exist.
    view = source.findViewById(R.id.offer_text);
    target.offerText = Utils.castView(view, R.id.offer_text, "field 'offerText'", AppCompatTextView.class);
    if (view != null) {
      view7f0a0296 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onOfferClick();
        }
      });
    }
    view = source.findViewById(R.id.primary_image);
    target.primaryImage = Utils.castView(view, R.id.primary_image, "field 'primaryImage'", AppCompatImageView.class);
    if (view != null) {
      view7f0a02f9 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onProductClick();
        }
      });
    }
    view = source.findViewById(R.id.favorite);
    target.favourite = Utils.castView(view, R.id.favorite, "field 'favourite'", AppCompatImageButton.class);
    if (view != null) {
      view7f0a018c = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFavouriteClick();
        }
      });
    }
    target.moreColors = Utils.findOptionalViewAsType(source, R.id.list_more_colors, "field 'moreColors'", CustomTextView.class);
    // No type check is needed here, because the field is a plain View.
    target.outOfStockView = source.findViewById(R.id.out_of_stock_container);
    // product_tile and primary_image both call onProductClick, so a tap on either sends the same
    // product event.
    view = source.findViewById(R.id.product_tile);
    if (view != null) {
      view7f0a0309 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onProductClick();
        }
      });
    }
    // more_price_info has no field; it is bound only for its click handler.
    view = source.findViewById(R.id.more_price_info);
    if (view != null) {
      view7f0a0264 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMorePriceInfoClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    AbstractProductView target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the tile's references to its views.
    target.brandName = null;
    target.productName = null;
    target.price = null;
    target.offerText = null;
    target.primaryImage = null;
    target.favourite = null;
    target.moreColors = null;
    target.outOfStockView = null;

    // Each listener is cleared only if that view was found during binding.
    if (view7f0a0296 != null) {
      view7f0a0296.setOnClickListener(null);
      view7f0a0296 = null;
    }
    if (view7f0a02f9 != null) {
      view7f0a02f9.setOnClickListener(null);
      view7f0a02f9 = null;
    }
    if (view7f0a018c != null) {
      view7f0a018c.setOnClickListener(null);
      view7f0a018c = null;
    }
    if (view7f0a0309 != null) {
      view7f0a0309.setOnClickListener(null);
      view7f0a0309 = null;
    }
    if (view7f0a0264 != null) {
      view7f0a0264.setOnClickListener(null);
      view7f0a0264 = null;
    }
  }
}
