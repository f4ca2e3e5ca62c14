/*
 * Shows either a phone or an email input for the confirm step and keeps the done button enabled
 * only while that input is valid. setViewType picks the mode, hides the other holder and builds
 * only the matching RegExView with this view as listener, so the other field stays null.
 * onValidInput then validates whichever field matches isEmail.
 */
package com.zenroro.b2b.myaccount.login.confirmphone;

import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.myaccount.login.LoginContainerView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.b2b.views.RegExView;

import java.util.regex.Pattern;

public class ConfirmPhoneNumberView extends LoginContainerView {

  RegExView phoneView, emailView;
  Boolean isEmail;

  @BindView(R.id.header)
  CustomTextView title;

  @Override
  public void createView(LayoutInflater inflater, ViewGroup container) {
    super.createView(inflater, container);
    viewInflationComplete = true;
  }

  @Override protected int getLayout() {
    return R.layout.login_confirm_phone_layout;
  }

  /**
   * Left empty without calling super, so the parent's margin handling is not applied on this
   * screen.
   */
  @Override
  protected void setRetryViewMargin() {
  }

  @Override
  public void onValidInput(String editTextValue) {
    // isEmail is assigned in setViewType before either input is built, so callbacks from an input
    // always find it set.
    if(viewInflationComplete) {
      toggleDisableEnableState(isEmail? emailView.validate(): phoneView.validate());
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Only the input matching the view type is created
    if (phoneView != null) {
      phoneView.onDestroyView();
    }
    if (emailView != null) {
      emailView.onDestroyView();
    }
  }

  public void setViewType(boolean isEmail) {
    this.isEmail = isEmail;
    if(isEmail){
      updateViewForEmail();
    }else{
      updateViewForPhone();
    }

  }

  private void updateViewForPhone() {
    title.setText("Confirm Phone Number");
    view.findViewById(R.id.email_holder).setVisibility(View.GONE);
    view.findViewById(R.id.phone_holder).setVisibility(View.VISIBLE);
    // The pattern takes exactly 10 digits starting with 6 to 9: "9876543210" passes, while
    // "5876543210" and "987654321" fail.
    phoneView = new RegExView(view.findViewById(R.id.phone_holder),Pattern.compile("^[6789]\\d{9}$"), 10, getView().getResources().getString(R.string.valid_phone), "Enter your 10-digit Phone Number, please.", this, "Phone Number") {
      // Clears any shown error before each check, so a message from an earlier check does not
      // linger. The null check covers a missing input layout.
      @Override
      public boolean validate() {
        if (getInputLayout() != null) {
          hideError();
        }
        return super.validate();
      }
    };

    phoneView.getInput().setOnEditorActionListener((v, actionId, event) -> {

      // With the button disabled, the Done key shows the validation error and is consumed. With it
      // enabled, onCTA submits and false lets the default Done handling run.
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        if (getDoneCTA().isEnabled()) {
          onCTA(getDoneCTA());
          return false;
        }
        phoneView.validateAndShowError();
        return true;
      }
      return false;
    });
    phoneView.getInput().requestFocus();

  }

  private void updateViewForEmail() {
    title.setText("Confirm Email Id");
    view.findViewById(R.id.phone_holder).setVisibility(View.GONE);
    view.findViewById(R.id.email_holder).setVisibility(View.VISIBLE);
    emailView = new RegExView(view.findViewById(R.id.email_holder), Patterns.EMAIL_ADDRESS, "Please enter a valid email address", this) {
      @Override
      public boolean validate() {
        if (getInputLayout() != null) {
          hideError();
        }
        return super.validate();
      }
    };

    emailView.getInput().setOnEditorActionListener((v, actionId, event) -> {

      if (actionId == EditorInfo.IME_ACTION_DONE) {
        if (getDoneCTA().isEnabled()) {
          onCTA(getDoneCTA());
          return false;
        }
        emailView.validateAndShowError();
        return true;
      }
      return false;
    });
    emailView.getInput().requestFocus();
  }
}
