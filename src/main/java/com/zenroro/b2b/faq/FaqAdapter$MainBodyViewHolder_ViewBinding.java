/*
 * Fills the textView field of a main-body row holder with the required text_view, typed as
 * CustomTextView, and nulls that field again in unbind. A missing or wrongly typed view throws at
 * bind time, and a second unbind throws.
 */
package com.zenroro.b2b.faq;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class FaqAdapter$MainBodyViewHolder_ViewBinding implements Unbinder {
  private FaqAdapter.MainBodyViewHolder target;

  public FaqAdapter$MainBodyViewHolder_ViewBinding(FaqAdapter.MainBodyViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the holder's textView can still be
    // nulled afterwards.
    FaqAdapter.MainBodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
