/*
 * Butter Knife binding for TitleTextView. The constructor looks up title_text in the source view
 * and stores it in the target's textView field, failing if the view is absent or of another type;
 * unbind clears that field.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class TitleTextView_ViewBinding implements Unbinder {
  private TitleTextView target;

  public TitleTextView_ViewBinding(TitleTextView target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'textView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    TitleTextView target = this.target;
    // unbind may run once per binding, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
