package com.zenroro.b2b.myaccount.login.signin;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.myaccount.login.LoginContainerView_ViewBinding;

/**
 * Binds SignInView's close button field and forgot-password click handler to views found in the
 * given source view, and clears them again in unbind.
 */
public class SignInView_ViewBinding extends LoginContainerView_ViewBinding {
  private SignInView target;

  private View view2131362219;

  public SignInView_ViewBinding(SignInView target, View source) {
    super(target, source);

    this.target = target;

    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", AppCompatImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.forgot_password_cta, "method 'onNavigationItemClick'");
    view2131362219 = view;
    // A debouncing listener forwards clicks to onNavigationItemClick and ignores rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigationItemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInView target = this.target;
    // unbind may run only once. A second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;

    // The stored view reference exists so its click listener can be removed here, before the base
    // class releases its own bindings.
    view2131362219.setOnClickListener(null);
    view2131362219 = null;

    super.unbind();
  }
}
