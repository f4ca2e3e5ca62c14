/*
 * Sets FooterView's privacy and terms fields to views found by id, requiring both to exist as
 * CustomTextView, and nulls them on unbind.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class FooterView_ViewBinding implements Unbinder {
  private FooterView target;

  public FooterView_ViewBinding(FooterView target, View source) {
    this.target = target;

    target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", CustomTextView.class);
    target.tAndCText = Utils.findRequiredViewAsType(source, R.id.tAndCText, "field 'tAndCText'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    FooterView target = this.target;
    // Unbinding twice throws IllegalStateException because the target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacy = null;
    target.tAndCText = null;
  }
}
