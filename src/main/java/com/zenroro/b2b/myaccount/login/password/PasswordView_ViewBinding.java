/*
 * Connects a PasswordView to its layout. After the base binding runs, it fills the progress, form
 * and use-OTP fields and attaches click listeners that call startOtpFlow, loginUser and
 * onForgotPassword. unbind clears those fields, detaches the three listeners and then lets the
 * base clear its own bindings; a second call throws.
 */
package com.zenroro.b2b.myaccount.login.password;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.myaccount.login.LoginContainerView_ViewBinding;

public class PasswordView_ViewBinding extends LoginContainerView_ViewBinding {
  private PasswordView target;

  /**
   * Kept only so that unbind can remove the listeners; done_cta and txvForgotPassword have no
   * field on the target.
   */
  private View view2131362907;

  private View view2131362142;

  private View view2131362889;

  public PasswordView_ViewBinding(final PasswordView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.progress = Utils.findRequiredView(source, R.id.progress_layout, "field 'progress'");
    target.passwordLayout = Utils.findRequiredView(source, R.id.form_holder, "field 'passwordLayout'");
    view = Utils.findRequiredView(source, R.id.txvUseOtp, "field 'txvUseOtp' and method 'startOtpFlow'");
    target.txvUseOtp = Utils.castView(view, R.id.txvUseOtp, "field 'txvUseOtp'", TextView.class);
    view2131362907 = view;
    // The debouncing listener drops repeat taps that land before the first is handled, so one
    // quick double tap starts the OTP flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOtpFlow();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_cta, "method 'loginUser'");
    view2131362142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.txvForgotPassword, "method 'onForgotPassword'");
    view2131362889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPassword();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before touching the views means the binding stays marked as cleared even if a
    // later step throws.
    this.target = null;

    target.progress = null;
    target.passwordLayout = null;
    target.txvUseOtp = null;

    view2131362907.setOnClickListener(null);
    view2131362907 = null;
    view2131362142.setOnClickListener(null);
    view2131362142 = null;
    view2131362889.setOnClickListener(null);
    view2131362889 = null;

    super.unbind();
  }
}
