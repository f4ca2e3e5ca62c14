/*
 * Connects AddNeftView to its inflated layout. The constructor looks up each required view by id
 * and stores the typed ones into the target's fields. It attaches click listeners to the two
 * account-type toggles and focus listeners to the six inner text inputs, each forwarding to the
 * matching handler on the target. The views that carry listeners are kept here so unbind can
 * detach them, clear the target's fields and then run the parent unbind; a second unbind throws.
 */
package com.zenroro.b2b.returns.neft;

import android.view.View;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;
import com.zenroro.b2b.views.CustomCheckedTextView;

public class AddNeftView_ViewBinding extends ProgressView_ViewBinding {
  private AddNeftView target;

  /**
   * Kept only so unbind can remove the listeners; the inner text inputs are not stored on the
   * target itself.
   */
  private View savingsView;
  private View currentView;
  private View holderNameTextView;
  private View bankNameTextView;
  private View accNumberTextView;
  private View confirmAccNumberTextView;
  private View branchNameTextView;
  private View ifscTextView;

  public AddNeftView_ViewBinding(final AddNeftView target, View source) {
    // The parent binding runs first and binds the base view's own fields on the same target.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is absent or has another type, so
    // the target's fields are never left null after binding.
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentMain'", ScrollView.class);
    target.holderName = Utils.findRequiredViewAsType(source, R.id.acc_holder_name, "field 'holderName'", TextInputLayout.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.acc_bank_name, "field 'bankName'", TextInputLayout.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.acc_number, "field 'accountNumber'", TextInputLayout.class);
    target.confirmAccNumber = Utils.findRequiredViewAsType(source, R.id.acc_number_confirm, "field 'confirmAccNumber'", TextInputLayout.class);
    target.branchName = Utils.findRequiredViewAsType(source, R.id.acc_branch_name, "field 'branchName'", TextInputLayout.class);
    target.ifscCode = Utils.findRequiredViewAsType(source, R.id.acc_ifsc, "field 'ifscCode'", TextInputLayout.class);
    // The description names both the field and the handler method, so a missing toggle is reported
    // for both uses.
    view = Utils.findRequiredView(source, R.id.radioSavings, "field 'savings' and method 'onSavingsClick'");
    target.savings = Utils.castView(view, R.id.radioSavings, "field 'savings'", CustomCheckedTextView.class);
    savingsView = view;
    // Clicks go through Butterknife's debouncing listener, so rapid repeat taps are collapsed
    // before reaching onSavingsClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.radioCurrent, "field 'current' and method 'onCurrentClick'");
    target.current = Utils.castView(view, R.id.radioCurrent, "field 'current'", CustomCheckedTextView.class);
    currentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentClick();
      }
    });
    // Focus listeners sit on the inner "_text" ids, not on the TextInputLayout ids bound above;
    // they fire on every gain and loss of focus.
    view = Utils.findRequiredView(source, R.id.acc_holder_name_text, "method 'onNameFocusChange'");
    holderNameTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(final View p0, final boolean p1) {
        target.onNameFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.acc_bank_name_text, "method 'onBAnkNameFocusChange'");
    bankNameTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(final View p0, final boolean p1) {
        target.onBAnkNameFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.acc_number_text, "method 'onAccNumFocusChange'");
    accNumberTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(final View p0, final boolean p1) {
        target.onAccNumFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.acc_number_confirm_text, "method 'onConfirmAccNumFocusChange'");
    confirmAccNumberTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(final View p0, final boolean p1) {
        target.onConfirmAccNumFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.acc_branch_name_text, "method 'onBranchNameFocusChange'");
    branchNameTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(final View p0, final boolean p1) {
        target.onBranchNameFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.acc_ifsc_text, "method 'onIfscFocusChange'");
    ifscTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(final View p0, final boolean p1) {
        target.onIfscFocusChange(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    final AddNeftView target = this.target;
    // A null target means unbind already ran.
    if (target == null)  throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call hits the check above.
    this.target = null;

    target.contentMain = null;
    target.holderName = null;
    target.bankName = null;
    target.accountNumber = null;
    target.confirmAccNumber = null;
    target.branchName = null;
    target.ifscCode = null;
    target.savings = null;
    target.current = null;

    // Listeners are detached so the views no longer call into the target after unbinding.
    savingsView.setOnClickListener(null);
    savingsView = null;
    currentView.setOnClickListener(null);
    currentView = null;
    holderNameTextView.setOnFocusChangeListener(null);
    holderNameTextView = null;
    bankNameTextView.setOnFocusChangeListener(null);
    bankNameTextView = null;
    accNumberTextView.setOnFocusChangeListener(null);
    accNumberTextView = null;
    confirmAccNumberTextView.setOnFocusChangeListener(null);
    confirmAccNumberTextView = null;
    branchNameTextView.setOnFocusChangeListener(null);
    branchNameTextView = null;
    ifscTextView.setOnFocusChangeListener(null);
    ifscTextView = null;

    // The parent unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
