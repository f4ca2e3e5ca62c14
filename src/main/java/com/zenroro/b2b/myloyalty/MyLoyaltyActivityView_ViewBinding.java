/*
 * Butter Knife binding for MyLoyaltyActivityView: the constructor finds each annotated view in the
 * source by id and writes it into the target's package-visible fields, and unbind sets them back
 * to null. A missing id makes the lookup throw with the field name in its message, so a layout
 * change that drops a view fails when the view is bound.
 */
package com.zenroro.b2b.myloyalty;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class MyLoyaltyActivityView_ViewBinding implements Unbinder {
  private MyLoyaltyActivityView target;

  public MyLoyaltyActivityView_ViewBinding(MyLoyaltyActivityView target, View source) {
    this.target = target;

    target.errorView = Utils.findRequiredView(source, R.id.error_loyalty_view, "field 'errorView'");
    target.close = Utils.findRequiredViewAsType(source, R.id.imvClose, "field 'close'", ImageView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progress_layout, "field 'progressBar'");
    target.txvTitleLoyalty = Utils.findRequiredViewAsType(source, R.id.txvTitleLoyalty, "field 'txvTitleLoyalty'", AppCompatTextView.class);
    target.txvErrorLoyaltyText2 = Utils.findRequiredViewAsType(source, R.id.txvErrorLoyaltyText2, "field 'txvErrorLoyaltyText2'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MyLoyaltyActivityView target = this.target;
    // Unbinding is one-shot: target is cleared below, so a second call throws here instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
    target.close = null;
    target.progressBar = null;
    target.txvTitleLoyalty = null;
    target.txvErrorLoyaltyText2 = null;
  }
}
