/*
 * Hosts the return and cancel flow: on first bind it pushes the root fragment into the content
 * frame, passing along the intent extras. While resumed it listens on the global dispatcher for
 * loading, load-complete, next-button-state and back-click events and reflects them on the view's
 * next button. Listeners are added in onResume and removed in onPause, so events dispatched while
 * paused are not handled here.
 */
package com.zenroro.b2b.returns;

import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.MVActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;
import com.zenroro.b2b.returns.reason.ReasonFragment;

public class ReturnActivity extends MVActivity<ReturnView> {
    public static final String LOADING = "LOADING";
    public static final String LOAD_COMPLETE = "LOAD_COMPLETE";
    public static final String ENABLE_NEXT_BUTTON = "ENABLE_NEXT_BUTTON";
    @Override
    public Class getViewClass() {
        return ReturnView.class;
    }

    @Override
    protected void onBindView() {
        // Only pushes when the stack is empty, so binding again with fragments already present
        // adds no second root.
        if (getmFragmentManager().getNumFragments() == 0) {
            FragmentTransaction fragmentTransaction = new FragmentTransaction();
            fragmentTransaction.mParameters = getIntent().getExtras();
            // Requires a ReturnArguments parcelable under the ARGUMENTS extra; without it
            // getParcelable returns null and this line throws a NullPointerException.
            if (((ReturnArguments) getIntent().getExtras().getParcelable("ARGUMENTS")).isCancel()) {
                fragmentTransaction.mFragmentClass = ReasonFragment.class;
            } else {
                fragmentTransaction.mFragmentClass = ReasonFragment.class;
            }


            fragmentTransaction.isRoot = true;
            fragmentTransaction.mFrameId = R.id.content_frame;
            getmFragmentManager().push(fragmentTransaction);
        }

    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener(LOAD_COMPLETE, this);
        APPNucleus.getmDispatcher().addEventListener(LOADING, this);
        APPNucleus.getmDispatcher().addEventListener(ENABLE_NEXT_BUTTON, this);
        APPNucleus.getmDispatcher().addEventListener(ReturnView.RETUNRS_BACK_CLICK, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener(LOADING, this);
        APPNucleus.getmDispatcher().removeEventListener(ENABLE_NEXT_BUTTON, this);
        APPNucleus.getmDispatcher().removeEventListener(LOAD_COMPLETE, this);
        APPNucleus.getmDispatcher().removeEventListener(ReturnView.RETUNRS_BACK_CLICK, this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case LOADING:
                hideNextButton();
                break;
            case ENABLE_NEXT_BUTTON:
                // The flag travels in the event's extra bundle under ARGUMENTS and defaults to
                // false when missing, leaving the button unselected.
                enableNextButton(((CoreEvent) event).getmExtra().getBoolean("ARGUMENTS", false));
                break;
            case LOAD_COMPLETE:
                showNextButton();
                break;
            case ReturnView.RETUNRS_BACK_CLICK:
                onBackPressed();
                break;
        }
    }

    private void enableNextButton(boolean selected) {
        // This selected state is what ReturnView reads back and sends with its next-click event.
        getview().nextButton.setSelected(selected);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    protected void hideNextButton() {
        // INVISIBLE rather than GONE keeps the button's layout space while loading.
        getview().nextButton.setVisibility(View.INVISIBLE);
    }

    protected void showNextButton() {
        getview().nextButton.setVisibility(View.VISIBLE);
    }
}
