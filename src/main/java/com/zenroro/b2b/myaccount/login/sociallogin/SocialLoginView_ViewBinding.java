/*
 * Connects SocialLoginView's annotated fields to the views in its layout and attaches its click
 * handlers; unbind reverses all of it. The constructor looks up each id with
 * Utils.findRequiredView, which fails when a view is absent. It keeps references to the three
 * clickable views so their listeners can be removed later. The login and sign-in buttons both
 * route to onGoogleSigninClick, and the close button routes to OnCloseClick.
 */
package com.zenroro.b2b.myaccount.login.sociallogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.myaccount.login.LoginContainerView_ViewBinding;

public class SocialLoginView_ViewBinding extends LoginContainerView_ViewBinding {
  private SocialLoginView target;

  private View loginButtonRef;
  private View googleLoginRef;
  private View closeButtonRef;

  public SocialLoginView_ViewBinding(SocialLoginView target, View source) {
    // The parent binding handles the inherited fields before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onGoogleSigninClick'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", RelativeLayout.class);
    loginButtonRef = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap sends one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleSigninClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'googleLogin' and method 'onGoogleSigninClick'");
    target.googleLogin = Utils.castView(view, R.id.sign_in_button, "field 'googleLogin'", RelativeLayout.class);
    googleLoginRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleSigninClick(p0);
      }
    });
    target.orLayout = Utils.findRequiredViewAsType(source, R.id.or_layout, "field 'orLayout'", RelativeLayout.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.done_cta, "field 'btnDone'", ImageView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress_layout, "field 'progress'");
    target.tncTextView = Utils.findRequiredViewAsType(source, R.id.txvTnc, "field 'tncTextView'", TextView.class);
    target.privacy = Utils.findRequiredViewAsType(source, R.id.txvPrivacy, "field 'privacy'", TextView.class);
    target.content = Utils.findRequiredView(source, R.id.form_holder, "field 'content'");
    // The close button is bound only for its click; it has no field of its own.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'OnCloseClick'");
    closeButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCloseClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SocialLoginView target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;
    target.googleLogin = null;
    target.orLayout = null;
    target.btnDone = null;
    target.progress = null;
    target.tncTextView = null;
    target.privacy = null;
    target.content = null;

    // Clearing the listeners stops the views from calling back into a target that has been
    // released.
    loginButtonRef.setOnClickListener(null);
    loginButtonRef = null;
    googleLoginRef.setOnClickListener(null);
    googleLoginRef = null;
    closeButtonRef.setOnClickListener(null);
    closeButtonRef = null;

    // The parent is unbound only after this class's fields and listeners have been cleared.
    super.unbind();
  }
}
