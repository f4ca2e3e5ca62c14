/*
 * Shows the delivery charge list as a vertical list inside a dialog layout, and closes it by
 * dispatching a CLOSE_EVENT core event through the app dispatcher.
 */
package com.zenroro.b2b.deliverycharges;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.ProgressiveListView;

public class DeliveryChargeDialogView extends ProgressiveListView<LinearLayoutManager> {
    @OnClick(R.id.close_button)
    void onCloseClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
    }

    @Override
    protected LinearLayoutManager getLayoutManager() {
        // Built from the base view's context, so getView must already return the inflated view
        // when this is called.
        return new LinearLayoutManager(getView().getContext());
    }

    @Override
    protected int getLayout() {
        return R.layout.delivery_charge_view;
    }
}
