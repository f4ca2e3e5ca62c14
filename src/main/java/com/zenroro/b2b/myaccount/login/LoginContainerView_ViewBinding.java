/*
 * Wires LoginContainerView to its layout: it stores form_holder and done_cta in the target, sends
 * taps on done_cta and close_button to onCTA, and keeps both buttons so unbind can detach their
 * listeners. If any of the three ids is missing from the layout, the constructor throws.
 */
package com.zenroro.b2b.myaccount.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class LoginContainerView_ViewBinding extends ProgressView_ViewBinding {
  private LoginContainerView target;

  private View doneCtaView;

  private View closeButtonView;

  public LoginContainerView_ViewBinding(LoginContainerView target, View source) {
    super(target, source);

    this.target = target;

    target.formHolder = Utils.findRequiredView(source, R.id.form_holder, "field 'formHolder'");
    View view;
    view = Utils.findRequiredView(source, R.id.done_cta, "field 'doneCTA' and method 'onCTA'");
    target.doneCTA = Utils.castView(view, R.id.done_cta, "field 'doneCTA'", AppCompatImageView.class);
    doneCtaView = view;
    // The debouncing listener drops taps that arrive before it resets, so a fast double tap
    // reaches onCTA once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCTA(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCTA'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCTA(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LoginContainerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formHolder = null;
    target.doneCTA = null;

    // Listeners are detached before the references are dropped, so the buttons no longer call into
    // the cleared target.
    doneCtaView.setOnClickListener(null);
    doneCtaView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    super.unbind();
  }
}
