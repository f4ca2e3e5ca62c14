/*
 * Fills the view from the fragment arguments and listens for "CLOSE_EVENT" while bound. Any such
 * event closes the dialog. Only one whose extras carry TYPE equal to the positive button's id
 * starts checkout first.
 */
package com.zenroro.b2b.pdp.bag;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.dialog.MViewDialog;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

/**
 * Asks whether to buy with the chosen delivery option; yes starts checkout.
 */
public class DeliveryOptionConfirmationDialog extends MViewDialog<DeliveryOptionConfirmationDialogView> implements EventListener {

    @Override
    public Class<DeliveryOptionConfirmationDialogView> getViewClass() {
        return DeliveryOptionConfirmationDialogView.class;
    }

    @Override
    protected void onBindView() {
        getview().update(getArguments());
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
    }

    @Override
    protected void onUnbindView() {
        // Matches the listener added in onBindView, so a dialog that is no longer bound ignores
        // close events.
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        // An event without extras, or carrying another button's id, only dismisses the dialog.
        if (((CoreEvent) event).hasExtra() && ((CoreEvent) event).getmExtra().getInt("TYPE") == R.id.positive_button) {
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(BagFragment.INITIATE_CHECKOUT_EVENT, null));
        }
        // This dismissal also works after the activity has saved its state, when a plain dismiss
        // would throw.
        dismissAllowingStateLoss();
    }
}
