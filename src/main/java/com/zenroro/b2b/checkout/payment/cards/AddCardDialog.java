package com.zenroro.b2b.checkout.payment.cards;

import android.os.Bundle;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.dialog.MVPDialog;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

/**
 * Bottom sheet with the add-card form: "ARGUMENTS" is the card entered before (or none), "YEAR" and
 * "MONTH" the current date the expiry is checked against. It closes on CLOSE_EVENT, which also
 * comes just before CARD_ADDED_EVENT.
 */
public class AddCardDialog extends MVPDialog<AddCardDialogView, AddCardPresenter> implements EventListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public Class<AddCardDialogView> getViewClass() {
        return AddCardDialogView.class;
    }

    @Override
    public Class<AddCardPresenter> getPresenterClass() {
        return AddCardPresenter.class;
    }

    @Override
    protected void onBindView() {
        getview().restoreState(null);
        super.onBindView();
        getview().addCardFormView.year = getArguments().getInt("YEAR");
        getview().addCardFormView.month = getArguments().getInt("MONTH");
        CardTransform transform = getArguments().getParcelable("ARGUMENTS");
        getview().update(transform, transform != null);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        dismissAllowingStateLoss();
    }
}
