/*
 * Connects LoginActivityView to its inflated layout: the constructor looks up content_frame as a
 * FrameLayout and throws at once if the layout lacks it.
 */
package com.zenroro.b2b.myaccount.login;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class LoginActivityView_ViewBinding extends ProgressView_ViewBinding {
  private LoginActivityView target;

  public LoginActivityView_ViewBinding(LoginActivityView target, View source) {
    super(target, source);

    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivityView target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;

    super.unbind();
  }
}
