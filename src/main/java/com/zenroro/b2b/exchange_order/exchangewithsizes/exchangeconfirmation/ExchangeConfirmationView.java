/*
 * Shows the exchange-request thank-you layout and turns a tap on its close button into a
 * CLOSE_EVENT_CONFIRMATION event with no extra data, sent through the app dispatcher to whichever
 * listener registered for that type.
 */
package com.zenroro.b2b.exchange_order.exchangewithsizes.exchangeconfirmation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.views.BaseView;

public class ExchangeConfirmationView extends BaseView{
   public void createView(LayoutInflater inflater, ViewGroup parent) {
        super.createView(inflater, parent);

    }
    @OnClick(R.id.imv_close_button)
    void dispatchEvent(){
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT_CONFIRMATION", null));
    }

    @Override
    protected int getLayout() {
        return R.layout.thankyou_exchange_request;
    }
}
