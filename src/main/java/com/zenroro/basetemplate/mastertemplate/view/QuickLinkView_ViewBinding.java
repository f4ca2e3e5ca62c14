/*
 * Sets QuickLinkView's title field to a view found by an id from butterknife.R, required as a
 * CustomTextView, and nulls it on unbind.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.views.CustomTextView;

public class QuickLinkView_ViewBinding implements Unbinder {
  private QuickLinkView target;

  public QuickLinkView_ViewBinding(QuickLinkView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    QuickLinkView target = this.target;
    // Throws if the view is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
