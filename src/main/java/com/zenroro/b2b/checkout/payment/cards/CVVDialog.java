package com.zenroro.b2b.checkout.payment.cards;

import android.os.Bundle;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.dialog.MViewDialog;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

/**
 * Bottom sheet that asks for one value (a saved card's CVV) with the arguments under "ARGUMENTS".
 * The entered value goes out as DONE_EVENT, which also closes the sheet.
 */
public class CVVDialog<V extends CVVDialogView> extends MViewDialog<V> implements EventListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<V> getViewClass() {
        return (Class<V>) CVVDialogView.class;
    }

    @Override
    protected void onBindView() {
        getview().update(getArguments().<CVVDialogArguments>getParcelable("ARGUMENTS"));
    }

    @Override
    protected void onUnbindView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        dismissAllowingStateLoss();
    }
}
