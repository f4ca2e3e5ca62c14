/*
 * Binds the server_error text view of a RetryView to its error field and clears it on unbind,
 * which throws if called a second time.
 */
package com.zenroro.b2b.core.views.progressview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class RetryView_ViewBinding implements Unbinder {
  private RetryView target;

  public RetryView_ViewBinding(RetryView target, View source) {
    this.target = target;

    target.error = Utils.findRequiredViewAsType(source, R.id.server_error, "field 'error'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    RetryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.error = null;
  }
}
