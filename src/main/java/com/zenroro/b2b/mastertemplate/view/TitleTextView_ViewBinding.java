/*
 * Links the text field of TitleTextView to the required title_text view in the source layout and
 * nulls it in unbind, which fails if it is called a second time.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class TitleTextView_ViewBinding implements Unbinder {
  private TitleTextView target;

  @UiThread
  public TitleTextView_ViewBinding(TitleTextView target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'textView'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleTextView target = this.target;
    // Throws on a repeated unbind because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
