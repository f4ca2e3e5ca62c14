/*
 * Binds a size tile's button to its view holder. It looks up the required sizeItem view, stores it
 * in the holder's size field and routes debounced clicks to onSizeClick; unbind later clears both
 * the field and the listener.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public final class SizeAdapter$SizeViewHolder_ViewBinding implements Unbinder {
  private SizeAdapter.SizeViewHolder target;

  private View view7f0a0395;

  public SizeAdapter$SizeViewHolder_ViewBinding(final SizeAdapter.SizeViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sizeItem, "field 'size' and method 'onSizeClick'");
    target.size = Utils.castView(view, R.id.sizeItem, "field 'size'", AppCompatButton.class);
    view7f0a0395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SizeAdapter.SizeViewHolder target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.size = null;

    view7f0a0395.setOnClickListener(null);
    view7f0a0395 = null;
  }
}
