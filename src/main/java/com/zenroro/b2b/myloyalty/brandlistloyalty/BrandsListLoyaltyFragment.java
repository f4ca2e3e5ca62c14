/*
 * Shows the brand cards from its LOYALTY_BRANDS_DATA argument and, while resumed, turns two
 * dispatcher events into fragment pushes into content_frame. VIEW_TRANSACTIONS pushes
 * LoyaltyTransactionFragment with the event's extras unchanged. START_MORE_INFO_LOYALTY_EVENT
 * comes from BrandsListLoyaltyPresenter once a programme has loaded. Its extras get the member's
 * tier for that brand before MoreInfoLoyaltyFragment is pushed.
 */
package com.zenroro.b2b.myloyalty.brandlistloyalty;

import android.os.Bundle;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.AtomicFragment;
import com.zenroro.b2b.core.fragment.MVPFragment;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;
import com.zenroro.b2b.myloyalty.business.BrandsLoyaltyItem;
import com.zenroro.b2b.myloyalty.business.MoreInfoLoyaltyResponse;
import com.zenroro.b2b.myloyalty.loyaltytransaction.LoyaltyTransactionFragment;
import com.zenroro.b2b.myloyalty.moreinfoloyalty.MoreInfoLoyaltyFragment;

import java.util.ArrayList;

/**
 * The member's loyalty brand cards, from the LOYALTY_BRANDS_DATA the loyalty screen hands over.
 * "view transactions" opens the brand's transactions; "more info" opens the brand's programme once
 * the presenter has loaded it, with the member's tier of that brand.
 */
public class BrandsListLoyaltyFragment extends MVPFragment<BrandsLoyaltyListView, BrandsListLoyaltyPresenter> {

    @Override
    public Class<BrandsLoyaltyListView> getViewClass() {
        return BrandsLoyaltyListView.class;
    }

    @Override
    public Class<BrandsListLoyaltyPresenter> getPresenterClass() {
        return BrandsListLoyaltyPresenter.class;
    }

    private ArrayList<BrandsLoyaltyItem> getBrands() {
        // The list is read from the arguments on each call, so onBindView and the tier lookup see
        // the same list.
        return getArguments().getParcelableArrayList("LOYALTY_BRANDS_DATA");
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getview().setData(getBrands());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and removing in onPause keeps a paused fragment from pushing
        // screens.
        APPNucleus.getmDispatcher().addEventListener("VIEW_TRANSACTIONS", this);
        APPNucleus.getmDispatcher().addEventListener("START_MORE_INFO_LOYALTY_EVENT", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("VIEW_TRANSACTIONS", this);
        APPNucleus.getmDispatcher().removeEventListener("START_MORE_INFO_LOYALTY_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        // The cast expects a CoreEvent. Its Bundle becomes the pushed fragment's parameters.
        Bundle extra = ((CoreEvent) event).getmExtra();
        if (event.getType().equals("VIEW_TRANSACTIONS")) {
            push(LoyaltyTransactionFragment.class, extra);
        } else if (event.getType().equals("START_MORE_INFO_LOYALTY_EVENT")) {
            // brandName holds the brand that MoreInfoLoyaltyInteractor stored on the response, and
            // it is compared with equals against each card's brand.
            String brand = extra.<MoreInfoLoyaltyResponse>getParcelable("DATA").brandName;
            for (BrandsLoyaltyItem item : getBrands()) {
                // The loop does not stop at a match, so if several cards share the brand, the last
                // one's tier is kept. With no match, TIER is never set.
                if (item.getBrand().equals(brand)) {
                    extra.putString("TIER", item.getLoyaltyTier());
                }
            }
            push(MoreInfoLoyaltyFragment.class, extra);
        }
    }

    private void push(Class<? extends AtomicFragment> fragmentClass, Bundle parameters) {
        // Each push builds a new FragmentTransaction naming the class, its parameters and the
        // frame, and hands it to the activity's fragment manager.
        FragmentTransaction trans = new FragmentTransaction();
        trans.mFragmentClass = fragmentClass;
        trans.mParameters = parameters;
        trans.mFrameId = R.id.content_frame;
        getAtomicActivity().getmFragmentManager().push(trans);
    }
}
