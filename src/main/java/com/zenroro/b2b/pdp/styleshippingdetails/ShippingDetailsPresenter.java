/*
 * Extends the shipping-details presenter so that, while resumed, it listens on the app-wide
 * dispatcher for delivery-option clicks. When store pickup is chosen, it forwards the current
 * request and result details as a LOAD_STORE_PICK_UP event. It also reruns validation and loading
 * when the pincode view reports its search button.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.os.Bundle;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

public class ShippingDetailsPresenter extends AbstractShippingDetailsPresenter {
  @Override public void onResume() {
    super.onResume();
    // Paired with the removal in onPause, so this listener is attached only between resume and
    // pause.
    APPNucleus.getmDispatcher().addEventListener("DELIVERY_OPTION_CLICK_EVENT", this);
  }

  @Override public void onPause() {
    super.onPause();
    APPNucleus.getmDispatcher().removeEventListener("DELIVERY_OPTION_CLICK_EVENT", this);
  }

  @Override public void onEvent(Event event) {
    super.onEvent(event);
    // Every incoming event is cast to CoreEvent before its type is checked, so any event delivered
    // here must be one.
    Bundle bundle = ((CoreEvent) event).getmExtra();
    if (event.getType().equals("DELIVERY_OPTION_CLICK_EVENT")) {
      if (bundle.getString("RESULT_ACTION").equals("STOREPICK")) {
        // Nothing is forwarded until a result has loaded, because the pickup event carries its
        // details.
        if (getResult() != null) {
          Bundle mExtra1 = new Bundle();
          mExtra1.putParcelable("DATA", request);
          mExtra1.putParcelable("RESULT", getResult().getDetails());
          APPNucleus.getmDispatcher()
              .dispatchEvent(new CoreEvent("LOAD_STORE_PICK_UP", mExtra1));
        }
      }
    } else if (event.getType().equals("PINCODE_VIEW_EVENT")
        && bundle.getInt("TYPE") == R.id.search_cta) {
      validateRequestAndLoad();
    }
  }
}
