/*
 * ButterKnife binding for SignUpView. The constructor looks up the gender spinner, the progress
 * layer and the gender error text in the inflated layout, failing when an id is missing or has the
 * wrong type. unbind clears those fields and then the base bindings.
 */
package com.zenroro.b2b.myaccount.login.signup;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.myaccount.login.LoginContainerView_ViewBinding;

public class SignUpView_ViewBinding extends LoginContainerView_ViewBinding {
  private SignUpView target;

  public SignUpView_ViewBinding(SignUpView target, View source) {
    super(target, source);

    this.target = target;

    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spinnerGender, "field 'spinnerGender'", AppCompatSpinner.class);
    target.progress = Utils.findRequiredView(source, R.id.progress_layout, "field 'progress'");
    target.errorGender = Utils.findRequiredViewAsType(source, R.id.genderSelectError, "field 'errorGender'", TextView.class);
  }

  @Override
  public void unbind() {
    SignUpView target = this.target;
    // A second unbind throws, because the target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerGender = null;
    target.progress = null;
    target.errorGender = null;

    super.unbind();
  }
}
