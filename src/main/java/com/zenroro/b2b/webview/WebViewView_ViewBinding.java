/*
 * Binds WebViewView's fields. The constructor first lets the toolbar binding bind its own fields,
 * then looks up the web view, progress frame and floating button by id in the source view. Unbind
 * clears all three before the base unbind.
 */
package com.zenroro.b2b.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.common.ToolBarView_ViewBinding;

public class WebViewView_ViewBinding extends ToolBarView_ViewBinding {
  private WebViewView target;

  public WebViewView_ViewBinding(WebViewView target, View source) {
    super(target, source);

    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", FrameLayout.class);
    target.mainFab = Utils.findRequiredView(source, R.id.main_fab, "field 'mainFab'");
  }

  @Override
  public void unbind() {
    WebViewView target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;
    target.mainFab = null;

    super.unbind();
  }
}
