/*
 * Only the color list is a required view. The label, holder and more-colors link are optional and
 * stay null when the layout lacks them. If the link exists, it gets a debouncing click listener
 * that calls onMoreClick. unbind nulls every field and detaches that listener.
 */
package com.zenroro.b2b.pdp;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class ColorView_ViewBinding implements Unbinder {
  private ColorView target;

  private View moreColorsView;

  public ColorView_ViewBinding(ColorView target, View source) {
    this.target = target;

    target.colorText = Utils.findOptionalViewAsType(source, R.id.color_text, "field 'colorText'", AppCompatTextView.class);
    target.colorList = Utils.findRequiredViewAsType(source, R.id.color_list, "field 'colorList'", RecyclerView.class);
    View view;
    // Uses a plain findViewById, so a missing link yields null rather than an exception; castView
    // only checks the type of a view that was found.
    view = source.findViewById(R.id.more_colors);
    target.moreColors = Utils.castView(view, R.id.more_colors, "field 'moreColors'", AppCompatTextView.class);
    if (view != null) {
      moreColorsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onMoreClick();
        }
      });
    }
    target.colorHolder = Utils.findOptionalViewAsType(source, R.id.color_holder, "field 'colorHolder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ColorView target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorText = null;
    target.colorList = null;
    target.moreColors = null;
    target.colorHolder = null;

    if (moreColorsView != null) {
      moreColorsView.setOnClickListener(null);
      moreColorsView = null;
    }
  }
}
