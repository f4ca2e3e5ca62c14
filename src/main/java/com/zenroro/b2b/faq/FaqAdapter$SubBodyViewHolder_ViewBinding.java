/*
 * Gives a sub-body row holder its textView from the required text_view as a CustomTextView, and
 * releases it in unbind. A view that is absent or of the wrong type throws at bind time, and a
 * repeated unbind throws.
 */
package com.zenroro.b2b.faq;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class FaqAdapter$SubBodyViewHolder_ViewBinding implements Unbinder {
  private FaqAdapter.SubBodyViewHolder target;

  public FaqAdapter$SubBodyViewHolder_ViewBinding(FaqAdapter.SubBodyViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the holder reachable after this.target is nulled, so its textView can
    // be cleared.
    FaqAdapter.SubBodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
