/*
 * Hosts the FAQ screens as a stack of fragments in content_frame, with the main list fragment as
 * the root. Each FAQ_CLICK_EVENT from the adapter pushes a sub-list fragment carrying the clicked
 * item's bundle. CLOSE_EVENT from the toolbar and the system back key both go through
 * onBackPressed, which pops one fragment or hands off to the base back handling when only the root
 * is left. The dispatcher listeners are active only between onResume and onPause.
 */
package com.zenroro.b2b.faq;

import android.os.Bundle;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.MVActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;

public class FaqActivity extends MVActivity<FaqActivityView>{
    @Override
    public Class<FaqActivityView> getViewClass() {
        return FaqActivityView.class;
    }

    @Override
    protected void onBindView() {
        // Pushes the root only when the stack is empty, so binding again while fragments are
        // already present does not stack a second main list.
        if (getmFragmentManager().getNumFragments() < 1) {
            pushFaqFragment();
        }
    }

    private void pushFaqFragment() {
        FragmentTransaction mFaqFrag = new FragmentTransaction();
        mFaqFrag.mFragmentClass = FaqMainFragment.class;
        mFaqFrag.isRoot = true;
        mFaqFrag.mFrameId = R.id.content_frame;
        getmFragmentManager().push(mFaqFrag);
    }

    /**
     * The bundle holds the clicked item under ARGUMENTS, put there by MainBodyViewHolder, and
     * becomes the sub fragment's parameters; unlike the main fragment it is not marked as root.
     */
    private void pushFaqSubListFragment(Bundle bundle) {
        FragmentTransaction mFaqSubFrag = new FragmentTransaction();
        mFaqSubFrag.mParameters = bundle;
        mFaqSubFrag.mFragmentClass = FaqSubFragment.class;
        mFaqSubFrag.mFrameId = R.id.content_frame;
        getmFragmentManager().push(mFaqSubFrag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and removing in onPause means a paused activity does not react to FAQ
        // clicks or close events.
        APPNucleus.getmDispatcher().addEventListener(FaqAdapter.FAQ_CLICK_EVENT, this);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);


    }

    @Override
    protected void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener(FaqAdapter.FAQ_CLICK_EVENT, this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case FaqAdapter.FAQ_CLICK_EVENT:
                pushFaqSubListFragment(((CoreEvent)event).getmExtra());
                break;
            case "CLOSE_EVENT":
                onBackPressed();

        }
    }

    @Override
    public void onBackPressed() {
        // With zero or one fragment, meaning only the main list, the base back handling runs; with
        // two or more, for example the main list plus one sub list, a single fragment is popped.
        if (getmFragmentManager().getNumFragments() < 2) {
            super.onBackPressed();
        }
        else {
            getmFragmentManager().pop();
        }

    }
}
