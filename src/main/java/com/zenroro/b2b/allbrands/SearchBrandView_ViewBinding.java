/*
 * Binds a SearchBrandView's close button on top of the base bindings and routes its clicks to
 * onCloseClick through a debouncing listener. unbind detaches that listener and drops the button
 * before the parent clears the inherited fields.
 */
package com.zenroro.b2b.allbrands;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class SearchBrandView_ViewBinding extends BrandListBaseView_ViewBinding {
  private SearchBrandView target;

  private View closeButtonView;

  public SearchBrandView_ViewBinding(final SearchBrandView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClick'");
    closeButtonView = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // one, so a quick double tap calls onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchBrandView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops its reference to the target.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    super.unbind();
  }
}
