/*
 * Binds the deeplink_progress bar into DeeplinkView and wires the retry button to onRetryClick
 * through a debouncing listener. unbind reverses both and may run only once.
 */
package com.zenroro.b2b.deeplink;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class DeeplinkView_ViewBinding implements Unbinder {
  private DeeplinkView target;

  /**
   * view9c7 keeps the retry button so unbind can detach its listener.
   */
  private View view9c7;

  public DeeplinkView_ViewBinding(final DeeplinkView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // ProgressBar.
    target.deeplinkProgressBar = Utils.findRequiredViewAsType(source, R.id.deeplink_progress, "field 'deeplinkProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryClick'");
    view9c7 = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so one tap
    // triggers one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeeplinkView target = this.target;
    // A second unbind throws here, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deeplinkProgressBar = null;

    view9c7.setOnClickListener(null);
    view9c7 = null;
  }
}
