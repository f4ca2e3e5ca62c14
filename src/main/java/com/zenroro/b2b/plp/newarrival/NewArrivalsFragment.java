/*
 * Hosts the no-results page, wiring NewArrivalsView and NewArrivalsPresenter through its base
 * class and tagging product events with "no_result" through ProductEventHelper. While resumed, it
 * listens on the app-wide dispatcher for VIEW_ALL_EVENT and answers by starting a product listing
 * activity for new arrivals. The options menu depends on whether the user is logged in.
 */
package com.zenroro.b2b.plp.newarrival;

import android.os.Bundle;

import com.zenroro.b2b.R;
import com.zenroro.b2b.appbase.MVPFragmentWithEventHelper;
import com.zenroro.b2b.common.ProductEventHelper;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.service.MyAccountManager;

import java.util.HashMap;
import java.util.List;

/**
 * Shown in place of a listing that found nothing: the no-results picture and the new arrivals; a
 * tile opens its product, view all the new arrivals listing.
 */
public class NewArrivalsFragment extends MVPFragmentWithEventHelper<LoadingViewState, NewArrivalsView, NewArrivalsPresenter, ProductEventHelper> {

    @Override
    public Class<NewArrivalsView> getViewClass() {
        return NewArrivalsView.class;
    }

    @Override
    public Class<NewArrivalsPresenter> getPresenterClass() {
        return NewArrivalsPresenter.class;
    }

    @Override
    protected ProductEventHelper getEventHelper() {
        return new ProductEventHelper(this, "no_result");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so the fragment reacts to view-all taps only while
        // it is resumed.
        APPNucleus.getmDispatcher().addEventListener("VIEW_ALL_EVENT", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("VIEW_ALL_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        // The base class handles its own events first; this method adds only VIEW_ALL_EVENT.
        super.onEvent(event);
        if (event.getType().equals("VIEW_ALL_EVENT")) {
            Bundle bundle = new Bundle();
            // The listing request is built afresh on each tap with an empty filter map, and it
            // goes with the title "New Arrivals" under PRODUCT_LISTING_ARGS to the started
            // listing.
            StylesListRequest request = new StylesListRequest(20, 1, new Filters(true, false, new HashMap<String, List>()));
            bundle.putParcelable("PRODUCT_LISTING_ARGS", new ProductListingArgument("New Arrivals", null, request));
            AppFactory.startPLPActivity(bundle, getActivity());
        }
    }

    @Override
    protected int getMenu() {
        // Chosen on every call, so a login change shows the next time the menu is built.
        return MyAccountManager.getInstance().isLoggedIn() ? R.menu.menu_user : R.menu.menu_guest;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }
}
