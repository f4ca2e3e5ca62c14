/*
 * Looks up the required text_view as a CustomTextView for a sub-title row holder's textView, and
 * sets that field back to null in unbind. Binding throws on a missing or mistyped view, and
 * calling unbind a second time throws.
 */
package com.zenroro.b2b.faq;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class FaqAdapter$SubTitleViewHolder_ViewBinding implements Unbinder {
  private FaqAdapter.SubTitleViewHolder target;

  public FaqAdapter$SubTitleViewHolder_ViewBinding(FaqAdapter.SubTitleViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // Saving target locally lets the holder's view field be cleared after the binding drops its
    // own reference.
    FaqAdapter.SubTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
