/*
 * Binds the payment_web_view view to PaymentActivityView.webView after the superclass bindings,
 * and clears it again on unbind. findRequiredViewAsType requires the layout to contain that id
 * with a WebView type.
 */
package com.zenroro.b2b.checkout.payment.gateway;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.ToolBarProgressView_ViewBinding;

public class PaymentActivityView_ViewBinding extends ToolBarProgressView_ViewBinding {
  private PaymentActivityView target;

  public PaymentActivityView_ViewBinding(PaymentActivityView target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.payment_web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PaymentActivityView target = this.target;
    // A second call to unbind throws, because the first call clears target; the parent's bindings
    // are released after webView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
