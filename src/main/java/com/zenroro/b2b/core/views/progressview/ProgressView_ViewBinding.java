/*
 * Wires a ProgressView to its inflated layout. The constructor looks up each bound child by id and
 * stores it in the target's fields. It also sets a debounced click listener on retry_button that
 * calls onRetryClick. unbind nulls those fields and removes the listener, and it can run only
 * once.
 */
package com.zenroro.b2b.core.views.progressview;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class ProgressView_ViewBinding implements Unbinder {
  private ProgressView target;

  private View view2131362619;

  public ProgressView_ViewBinding(final ProgressView target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressLayout = Utils.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.emptyErrorTitle = Utils.findRequiredViewAsType(source, R.id.empty_error_title, "field 'emptyErrorTitle'", AppCompatTextView.class);
    target.emptyStateImage = Utils.findRequiredViewAsType(source, R.id.empty_state_image, "field 'emptyStateImage'", AppCompatImageView.class);
    target.emptyErrorMessage = Utils.findRequiredViewAsType(source, R.id.empty_error_message, "field 'emptyErrorMessage'", AppCompatTextView.class);
    // empty_view_cta is the one optional lookup, so emptyCTA is null when the layout lacks that
    // id. Every other lookup is required and fails on a missing view.
    target.emptyCTA = Utils.findOptionalViewAsType(source, R.id.empty_view_cta, "field 'emptyCTA'", CustomTextView.class);
    target.retryHolder = Utils.findRequiredView(source, R.id.retry_holder, "field 'retryHolder'");
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryClick'");
    // Kept so unbind can detach the listener, since retry_button has no field of its own on the
    // target.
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
    ProgressView target = this.target;
    // Throws on a repeat call, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.progressLayout = null;
    target.emptyErrorTitle = null;
    target.emptyStateImage = null;
    target.emptyErrorMessage = null;
    target.emptyCTA = null;
    target.retryHolder = null;

    view2131362619.setOnClickListener(null);
    view2131362619 = null;
  }
}
