/*
 * Attaches the UPI dialog's two extra text views on top of the bindings the parent binding class
 * sets up, and releases them again in unbind.
 */
package com.zenroro.b2b.checkout.payment.upi;

import android.view.View;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.payment.cards.CVVDialogView_ViewBinding;
import com.zenroro.b2b.views.CustomTextView;

public class UPIDialogView_ViewBinding extends CVVDialogView_ViewBinding {
  private UPIDialogView target;

  public UPIDialogView_ViewBinding(UPIDialogView target, View source) {
    // The parent constructor runs first so that inherited fields such as the search view are bound
    // before these lookups.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type,
    // so a missing view fails here instead of later.
    target.messageView = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'messageView'", CustomTextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    UPIDialogView target = this.target;
    // A second unbind call fails fast, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageView = null;
    target.titleView = null;

    super.unbind();
  }
}
