/*
 * Collects a new password twice and keeps the done button enabled only while both entries pass
 * their 8-character check and are equal. createView builds the two inputs with this view as their
 * listener, so every edit reaches onValidInput, and the confirm field's Done key submits through
 * onCTA.
 */
package com.zenroro.b2b.myaccount.login.changepassword;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.zenroro.b2b.R;
import com.zenroro.b2b.myaccount.login.LoginContainerView;
import com.zenroro.b2b.views.RegExView;

import javax.annotation.Nullable;

public class ChangePasswordView extends LoginContainerView {

  RegExView passwordView;

  public RegExView getPasswordView() {
    return passwordView;
  }

  @Nullable
  RegExView confirmPasswordView;

  @Override
  public void createView(LayoutInflater inflater, ViewGroup container) {
    super.createView(inflater, container);
    passwordView = new RegExView(view.findViewById(R.id.password_holder),8, "Please enter at least 8 characters.", "Enter your Password, please.", this, "New Password");
    confirmPasswordView = new RegExView(view.findViewById(R.id.confirm_password_holder),8, "Please enter at least 8 characters.", "Enter your Password, please.", this, "Confirm Password");

    // Returning true while the button is disabled consumes the Done key without submitting;
    // returning false after onCTA lets the default handling go on.
    confirmPasswordView.getInput().setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        if (getDoneCTA().isEnabled()) {
          onCTA(getDoneCTA());
          return false;
        }
        return true;
      }
      return false;
    });
    // Set only after both inputs exist, so onValidInput skips any earlier callback, made while
    // confirmPasswordView could still be null.
    viewInflationComplete = true;

  }


  @Override
  protected int getLayout() {
    return R.layout.login_change_password_layout;
  }


  @Override
  public void onValidInput(String editTextValue) {
    if(viewInflationComplete){
      boolean matched = passwordView.getValue().equals(confirmPasswordView.getValue());
      toggleDisableEnableState(passwordView.validate() && confirmPasswordView.validate() && matched);

      // The mismatch message needs both entries to be valid on their own: "abcdefgh" against
      // "abcdefgi" shows it, while "abc" against "abd" hides it.
      if(!matched && passwordView.validate() && confirmPasswordView.validate()) {
        confirmPasswordView.showError("Sorry,  the passwords don't match!");
      }else {
        confirmPasswordView.hideError();
      }

    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    passwordView.onDestroyView();
    confirmPasswordView.onDestroyView();
  }
}
