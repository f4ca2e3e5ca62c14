/*
 * Binds the shipping screen's own views onto ShippingFragmentView after the base class has bound
 * the shared bag views. These are the containers for the two rows, the order header, the banner
 * parts and the spacers. Each lookup throws if its id is missing or has the wrong type. unbind
 * nulls only these fields and then delegates to the base unbind. A second call throws because the
 * target is already cleared.
 */
package com.zenroro.b2b.checkout.shipping;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.common.BagFragmentView_ViewBinding;

public class ShippingFragmentView_ViewBinding extends BagFragmentView_ViewBinding {
  private ShippingFragmentView target;

  public ShippingFragmentView_ViewBinding(ShippingFragmentView target, View source) {
    // The base bindings run first, so the shared fields are set before this class's fields.
    super(target, source);

    this.target = target;

    target.addressContainer = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressContainer'", RelativeLayout.class);
    target.pincodeContainer = Utils.findRequiredViewAsType(source, R.id.pincode_view, "field 'pincodeContainer'", RelativeLayout.class);
    target.orderHeader = Utils.findRequiredView(source, R.id.my_oder_holder, "field 'orderHeader'");
    target.emptyTopView = Utils.findRequiredView(source, R.id.topView, "field 'emptyTopView'");
    target.error = Utils.findRequiredView(source, R.id.error_message, "field 'error'");
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.bottomView, "field 'bottomView'");
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorString, "field 'errorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ShippingFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressContainer = null;
    target.pincodeContainer = null;
    target.orderHeader = null;
    target.emptyTopView = null;
    target.error = null;
    target.headerText = null;
    target.bottomView = null;
    target.errorMessage = null;

    // The base fields are cleared last, after this class has released its own target reference.
    super.unbind();
  }
}
