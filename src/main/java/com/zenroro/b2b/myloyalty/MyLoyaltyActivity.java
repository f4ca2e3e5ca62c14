/*
 * Hosts the loyalty screen by asking the presenter to load once the view exists, then waiting on
 * the app-wide dispatcher for the result. The result comes as a LOYALTY_LOADED_EVENT whose bundle
 * becomes the parameters of a root BrandsListLoyaltyFragment pushed into content_frame. A
 * CLOSE_EVENT, sent by the close buttons of both loyalty views, finishes the activity. Listeners
 * are added in onResume and removed in onStop, so events are handled from resume until stop.
 */
package com.zenroro.b2b.myloyalty;

import android.os.Bundle;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.MVPActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;
import com.zenroro.b2b.myloyalty.brandlistloyalty.BrandsListLoyaltyFragment;

public class MyLoyaltyActivity extends MVPActivity<MyLoyaltyActivityView, MyLoyaltyPresenter> {

    @Override
    protected void pageRefresh() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // The return of load is not used here; the brand list appears only when
        // LOYALTY_LOADED_EVENT reaches onEvent.
        presenter.load(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("LOYALTY_LOADED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
    }

    @Override
    protected void onBindView() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    public void onEvent(Event event) {
        // The cast assumes the loaded event is a CoreEvent, and its extra bundle goes to the
        // fragment unchanged; POP_EVENT is handed to the superclass, and any other type is
        // ignored.
        if (event.getType().equals("LOYALTY_LOADED_EVENT")) {
            startBrandsLoyaltyFragment(((CoreEvent) event).getmExtra());
        } else if (event.getType().equals("CLOSE_EVENT")) {
            finish();
        } else if (event.getType().equals("POP_EVENT")) {
            super.onEvent(event);
        }
    }

    private void startBrandsLoyaltyFragment(Bundle mExtra) {
        FragmentTransaction trans = new FragmentTransaction();
        trans.mParameters = mExtra;
        trans.mFragmentClass = BrandsListLoyaltyFragment.class;
        trans.mFrameId = R.id.content_frame;
        trans.isRoot = true;
        getmFragmentManager().push(trans);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // These removals mirror the two registrations in onResume, so an event type added there
        // needs a matching removal here.
        APPNucleus.getmDispatcher().removeEventListener("LOYALTY_LOADED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    public Class<MyLoyaltyActivityView> getViewClass() {
        return MyLoyaltyActivityView.class;
    }

    @Override
    public Class<MyLoyaltyPresenter> getPresenterClass() {
        return MyLoyaltyPresenter.class;
    }
}
