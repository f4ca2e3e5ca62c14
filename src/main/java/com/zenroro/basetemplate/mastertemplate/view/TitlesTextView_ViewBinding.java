/*
 * Butter Knife binding for TitlesTextView. It looks up title_text and sub_title_text in the source
 * view, requiring both to exist as CustomTextView, and unbind nulls both fields.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class TitlesTextView_ViewBinding implements Unbinder {
  private TitlesTextView target;

  public TitlesTextView_ViewBinding(TitlesTextView target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'textView'", CustomTextView.class);
    target.subTextView = Utils.findRequiredViewAsType(source, R.id.sub_title_text, "field 'subTextView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    TitlesTextView target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.subTextView = null;
  }
}
