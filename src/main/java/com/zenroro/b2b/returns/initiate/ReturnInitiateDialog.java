/*
 * Hosts the final placing step. On first creation it hands its arguments bundle to
 * ReturnInitiatePresenter, which places the cancel or return. While resumed, it listens for two
 * events: RETURN_INITIATED, on which it sets the activity result to RESULT_OK and makes itself
 * non-cancelable, and INITIATE_DONE_CLICK from the OK button, on which it finishes the activity.
 */
package com.zenroro.b2b.returns.initiate;

import android.app.Activity;
import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;

/**
 * Last step of a cancel or a return: places it from the arguments the refund step hands on
 * (ARGUMENTS, order_details, return_method). Once placed the flow's result is RESULT_OK, and OK
 * closes it.
 */
public class ReturnInitiateDialog extends MViewstatePDialogFragment<LoadingViewState, ReturnInitiateView, ReturnInitiatePresenter> {

    @Override
    public Class<ReturnInitiateView> getViewClass() {
        return ReturnInitiateView.class;
    }

    @Override
    public Class<ReturnInitiatePresenter> getPresenterClass() {
        return ReturnInitiatePresenter.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated dialog skips this, so a configuration change does not place the cancel or
        // return a second time.
        if (savedInstanceState == null) {
            presenter.load(getArguments());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both listeners are added here and removed in onPause, so the dialog handles these events
        // only while resumed.
        APPNucleus.getmDispatcher().addEventListener(ReturnInitiatePresenter.RETURN_INITIATED, this);
        APPNucleus.getmDispatcher().addEventListener(ReturnInitiateView.INITIATE_DONE_CLICK, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener(ReturnInitiatePresenter.RETURN_INITIATED, this);
        APPNucleus.getmDispatcher().removeEventListener(ReturnInitiateView.INITIATE_DONE_CLICK, this);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case ReturnInitiatePresenter.RETURN_INITIATED:
                getActivity().setResult(Activity.RESULT_OK);
                // Once the request is placed, back presses and outside taps can no longer dismiss
                // the dialog, leaving the OK button as the way out.
                setCancelable(false);
                break;
            case ReturnInitiateView.INITIATE_DONE_CLICK:
                // Finishing the activity closes the whole flow; its caller receives whatever
                // result was set on RETURN_INITIATED.
                getActivity().finish();
                break;
        }
    }
}
