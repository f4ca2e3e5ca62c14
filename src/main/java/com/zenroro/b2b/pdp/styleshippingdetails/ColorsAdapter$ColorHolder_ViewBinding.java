/*
 * Binds a color tile holder to its layout. The color circle and the swatch image are each looked
 * up as required views, cast to image views and wired so that a debounced click on either one
 * calls the holder's onClick. unbind clears the holder's fields and both click listeners, and may
 * be called only once.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public final class ColorsAdapter$ColorHolder_ViewBinding implements Unbinder {
  private ColorsAdapter.ColorHolder target;

  private View colorItemView;

  private View swatchImageView;

  public ColorsAdapter$ColorHolder_ViewBinding(final ColorsAdapter.ColorHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.color_item, "field 'colorItem' and method 'onClick'");
    target.colorItem = Utils.castView(view, R.id.color_item, "field 'colorItem'", AppCompatImageView.class);
    colorItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.swatch_image, "field 'swatchImage' and method 'onClick'");
    target.swatchImage = Utils.castView(view, R.id.swatch_image, "field 'swatchImage'", AppCompatImageView.class);
    swatchImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ColorsAdapter.ColorHolder target = this.target;
    // A second call to unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorItem = null;
    target.swatchImage = null;

    // Listeners are removed through the stored views, because the holder's fields were already set
    // to null above.
    colorItemView.setOnClickListener(null);
    colorItemView = null;
    swatchImageView.setOnClickListener(null);
    swatchImageView = null;
  }
}
