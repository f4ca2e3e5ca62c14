/*
 * Assigns the progress bar of a UrlRedirectionView from an inflated view and clears it again on
 * unbind.
 */
package com.zenroro.b2b.redirection;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class UrlRedirectionView_ViewBinding implements Unbinder {
  private UrlRedirectionView target;

  @UiThread
  public UrlRedirectionView_ViewBinding(UrlRedirectionView target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlRedirectionView target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
