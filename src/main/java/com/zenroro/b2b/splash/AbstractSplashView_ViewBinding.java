/*
 * Finds AbstractSplashView's progress bar, retry holder and retry button in the source view by ID,
 * and routes button clicks through a debouncing listener to onRetryClick; unbind clears all of it.
 */
package com.zenroro.b2b.splash;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class AbstractSplashView_ViewBinding implements Unbinder {
  private AbstractSplashView target;

  private View view2131362619;

  public AbstractSplashView_ViewBinding(final AbstractSplashView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is absent from the layout.
    target.splashProgress = Utils.findRequiredViewAsType(source, R.id.splash_progress, "field 'splashProgress'", ProgressBar.class);
    target.retryHolder = Utils.findRequiredView(source, R.id.retry_holder, "field 'retryHolder'");
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryClick'");
    // The button is kept so unbind can remove its listener.
    view2131362619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    AbstractSplashView target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashProgress = null;
    target.retryHolder = null;

    view2131362619.setOnClickListener(null);
    view2131362619 = null;
  }
}
