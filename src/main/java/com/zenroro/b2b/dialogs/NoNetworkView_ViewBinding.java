/*
 * Connects a NoNetworkView to its inflated layout. The constructor looks up the required status
 * text and retry button in the source view and attaches a debounced click listener that calls
 * onRetry. unbind undoes both steps and may succeed only once.
 */
package com.zenroro.b2b.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class NoNetworkView_ViewBinding implements Unbinder {
  private NoNetworkView target;

  /**
   * Kept so that unbind can detach the click listener from the retry button later.
   */
  private View view7f0a0168;

  @UiThread
  public NoNetworkView_ViewBinding(final NoNetworkView target, View source) {
    this.target = target;

    View view;
    target.statusText = Utils.findRequiredViewAsType(source, R.id.connection_status_text, "field 'statusText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetry'");
    view7f0a0168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoNetworkView target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusText = null;

    view7f0a0168.setOnClickListener(null);
    view7f0a0168 = null;
  }
}
