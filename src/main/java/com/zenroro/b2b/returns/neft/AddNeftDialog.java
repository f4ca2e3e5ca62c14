/*
 * Hosts the add-NEFT form on top of AddNeftView and AddNeftPresenter, and is driven entirely by
 * dispatcher events. While it is resumed it listens for close, done and NEFT_ADDED events: done
 * validates the form and hands the request to the presenter, and the presenter announces success
 * with NEFT_ADDED, which closes the dialog. It must be created through newInstance, because
 * onCreate reads its arguments bundle.
 */
package com.zenroro.b2b.returns.neft;

import android.os.Bundle;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;

/**
 * The form to add a NEFT account for a refund. SAVE checks the fields and saves the account; once
 * it is saved (NEFT_ADDED) or on close the dialog goes.
 */
public class AddNeftDialog extends MViewstatePDialogFragment<LoadingViewState, AddNeftView, AddNeftPresenter> {

    /**
     * The event types the dialog subscribes to in onResume and drops in onPause; any event handled
     * in onEvent must be listed here.
     */
    private static final String[] EVENTS = {"CLOSE_EVENT", "DONE_EVENT", "NEFT_ADDED"};

    /**
     * fullScreen shows the form over the whole screen rather than as a floating dialog.
     */
    public static AddNeftDialog newInstance(boolean fullScreen) {
        AddNeftDialog dialog = new AddNeftDialog();
        Bundle bundle = new Bundle();
        // onCreate reads this key. A dialog built without newInstance has no arguments bundle, and
        // onCreate would then fail.
        bundle.putBoolean("FULL_SCREEN", fullScreen);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Class<AddNeftView> getViewClass() {
        return AddNeftView.class;
    }

    @Override
    public Class<AddNeftPresenter> getPresenterClass() {
        return AddNeftPresenter.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments().getBoolean("FULL_SCREEN")) {
            // Full screen swaps the dialog style for the app theme; otherwise the default floating
            // dialog style stays.
            setStyle(STYLE_NORMAL, R.style.AppTheme);
        }
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // Starts with the progress indicator hidden, because nothing is loading until done is
        // pressed.
        getview().hideProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners exist only between onResume and onPause, so events fired while the dialog is
        // paused are not handled.
        for (String type : EVENTS) {
            APPNucleus.getmDispatcher().addEventListener(type, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (String type : EVENTS) {
            APPNucleus.getmDispatcher().removeEventListener(type, this);
        }
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "DONE_EVENT":
                // Sends the request only when every field is valid. An invalid form stays open,
                // with no request sent.
                if (getview().validateAllFields()) {
                    presenter.load(getview().getRequest());
                }
                break;
            case "CLOSE_EVENT":
            // NEFT_ADDED comes from AddNeftPresenter.onComplete, so a successful save closes the
            // dialog in the same way as close.
            case "NEFT_ADDED":
                dismiss();
                break;
        }
    }
}
