/*
 * Binds RegExView's inputLayout to R.id.input_layout as a required view, so a layout without it
 * throws. unbind clears the field, and a second call throws.
 */
package com.zenroro.b2b.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class RegExView_ViewBinding implements Unbinder {
  private RegExView target;

  public RegExView_ViewBinding(RegExView target, View source) {
    this.target = target;

    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", CustomTextInputLayout.class);
  }

  @Override
  public void unbind() {
    RegExView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayout = null;
  }
}
