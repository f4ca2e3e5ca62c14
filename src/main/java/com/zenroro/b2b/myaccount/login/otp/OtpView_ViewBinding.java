/*
 * Connects an OtpView to its inflated layout. The constructor first lets the base binding fill the
 * shared container fields, then looks up this screen's views and assigns them to the target's
 * fields. It also attaches click listeners that call the target's resend, use-password and
 * validate methods. unbind reverses all of this, clearing fields and listeners before delegating
 * to the base, and it can run only once per binding.
 */
package com.zenroro.b2b.myaccount.login.otp;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.myaccount.login.LoginContainerView_ViewBinding;

public class OtpView_ViewBinding extends LoginContainerView_ViewBinding {
  private OtpView target;

  /**
   * Each clicked view is kept so that unbind can detach its listener. The done_cta view is kept
   * only for this, since the target has no field for it.
   */
  private View view2131362898;

  private View view2131362908;

  private View view2131362142;

  public OtpView_ViewBinding(final OtpView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.otpLayout = Utils.findRequiredView(source, R.id.form_holder, "field 'otpLayout'");
    // The header field comes from the header_secondary id, while the title field, bound further
    // down, comes from the header id.
    target.header = Utils.findRequiredViewAsType(source, R.id.header_secondary, "field 'header'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txvResend, "field 'resend' and method 'callResendOtp'");
    target.resend = Utils.castView(view, R.id.txvResend, "field 'resend'", TextView.class);
    view2131362898 = view;
    // The debouncing listener drops repeat taps that land before the first is handled, so a quick
    // double tap calls callResendOtp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callResendOtp();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.header, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txvUsePassword, "field 'usePassword' and method 'navEvent'");
    target.usePassword = Utils.castView(view, R.id.txvUsePassword, "field 'usePassword'", TextView.class);
    view2131362908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navEvent();
      }
    });
    target.progress = Utils.findRequiredView(source, R.id.progress_layout, "field 'progress'");
    view = Utils.findRequiredView(source, R.id.done_cta, "method 'validateOtp'");
    view2131362142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateOtp();
      }
    });
  }

  @Override
  public void unbind() {
    OtpView target = this.target;
    // A null target marks the binding as already cleared, so a second unbind throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otpLayout = null;
    target.header = null;
    target.resend = null;
    target.title = null;
    target.usePassword = null;
    target.progress = null;

    view2131362898.setOnClickListener(null);
    view2131362898 = null;
    view2131362908.setOnClickListener(null);
    view2131362908 = null;
    view2131362142.setOnClickListener(null);
    view2131362142 = null;

    super.unbind();
  }
}
