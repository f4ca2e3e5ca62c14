/*
 * Connects a QuickLinkView to the title text view found in its layout and clears that reference
 * again in unbind, which may run only once for each binding.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class QuickLinkView_ViewBinding implements Unbinder {
  private QuickLinkView target;

  @UiThread
  public QuickLinkView_ViewBinding(QuickLinkView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickLinkView target = this.target;
    // A second unbind finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
