/*
 * Binds the progress bar field of PLPAdapter.LoadMoreHolder, which that holder's constructor
 * triggers through ButterKnife.bind, and clears it again on unbind.
 */
package com.zenroro.b2b.plp;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public final class PLPAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
  private PLPAdapter.LoadMoreHolder target;

  public PLPAdapter$LoadMoreHolder_ViewBinding(PLPAdapter.LoadMoreHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PLPAdapter.LoadMoreHolder target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
