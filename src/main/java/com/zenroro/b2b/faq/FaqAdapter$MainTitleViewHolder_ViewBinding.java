/*
 * Binds the main-title row holder's textView to the required CustomTextView text_view and clears
 * it on unbind. A missing view or a different view type throws during construction, and unbinding
 * twice throws.
 */
package com.zenroro.b2b.faq;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class FaqAdapter$MainTitleViewHolder_ViewBinding implements Unbinder {
  private FaqAdapter.MainTitleViewHolder target;

  public FaqAdapter$MainTitleViewHolder_ViewBinding(FaqAdapter.MainTitleViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local first, so the holder's field can still be nulled after this.target
    // is cleared.
    FaqAdapter.MainTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
