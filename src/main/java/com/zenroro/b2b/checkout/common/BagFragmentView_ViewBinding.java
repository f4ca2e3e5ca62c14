/*
 * Binds BagFragmentView's empty_view field and the progress_layout click to its onClick, on top of
 * the parent binding. unbind clears both and works only once.
 */
package com.zenroro.b2b.checkout.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.ProgressiveListView_ViewBinding;

public class BagFragmentView_ViewBinding extends ProgressiveListView_ViewBinding {
  private BagFragmentView target;

  private View progressLayoutView;

  public BagFragmentView_ViewBinding(final BagFragmentView target, View source) {
    super(target, source);

    this.target = target;

    target.emptyViewContainer = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyViewContainer'");
    progressLayoutView = Utils.findRequiredView(source, R.id.progress_layout, "method 'onClick'");
    // The debouncing listener ignores a second click that arrives in quick succession.
    progressLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BagFragmentView target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyViewContainer = null;

    progressLayoutView.setOnClickListener(null);
    progressLayoutView = null;

    super.unbind();
  }
}
