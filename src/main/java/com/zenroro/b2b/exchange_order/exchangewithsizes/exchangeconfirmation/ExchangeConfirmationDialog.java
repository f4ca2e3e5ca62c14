package com.zenroro.b2b.exchange_order.exchangewithsizes.exchangeconfirmation;

import android.app.Activity;
import android.content.DialogInterface;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVDialogFragment;

/**
 * Thanks the user for the exchange request. Closing it (its close button or back) ends the
 * exchange with RESULT_OK, so the order details refresh.
 */
public class ExchangeConfirmationDialog extends MVDialogFragment<ExchangeConfirmationView> {

    @Override
    public Class<ExchangeConfirmationView> getViewClass() {
        return ExchangeConfirmationView.class;
    }

    @Override
    protected void onBindView() {
    }

    @Override
    protected void onUnbindView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT_CONFIRMATION", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT_CONFIRMATION", this);
    }

    @Override
    public void onEvent(Event event) {
        dismiss();
        close();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        close();
    }

    /**
     * CLOSE_EVENT is the exchange screen's own close, which finishes the activity.
     */
    private void close() {
        getActivity().setResult(Activity.RESULT_OK);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
    }
}
