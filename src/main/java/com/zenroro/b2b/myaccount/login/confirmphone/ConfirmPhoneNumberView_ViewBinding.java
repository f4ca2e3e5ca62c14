/*
 * Binds the header text view of ConfirmPhoneNumberView to its title field, on top of the parent's
 * bindings, and clears that field again on unbind.
 */
package com.zenroro.b2b.myaccount.login.confirmphone;

import android.view.View;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.myaccount.login.LoginContainerView_ViewBinding;
import com.zenroro.b2b.views.CustomTextView;

public class ConfirmPhoneNumberView_ViewBinding extends LoginContainerView_ViewBinding {
  private ConfirmPhoneNumberView target;

  public ConfirmPhoneNumberView_ViewBinding(ConfirmPhoneNumberView target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.header, "field 'title'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ConfirmPhoneNumberView target = this.target;
    // A second unbind throws, because the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    super.unbind();
  }
}
