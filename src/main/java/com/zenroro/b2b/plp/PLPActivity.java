/*
 * Hosts the product listing screen: on first bind it pushes the listing fragment through
 * OffersEventHelper with the intent extras plus a style-list request, and while resumed it reacts
 * to dispatcher events. Load-status events of type 2 swap in NewArrivalsFragment, and types 5 and
 * 6 hide or show the header. Types 2 and 6 also log a search event titled from the
 * ProductListingArgument that getPageTitle reads from the intent. Delight events are forwarded to
 * the view's DelightMenuView.
 */
package com.zenroro.b2b.plp;

import android.os.Bundle;

import com.prisarel.lib.facebookeventlogger.FacebookEventLogger;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.MVActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;
import com.zenroro.b2b.offers.OffersEventHelper;
import com.zenroro.b2b.plp.newarrival.NewArrivalsFragment;

public class PLPActivity extends MVActivity<PLPActivityView> {

    /**
     * Released and set to null in onDestroy, so it must not be used after that.
     */
    private OffersEventHelper helper = new OffersEventHelper(this);

    @Override
    public Class<PLPActivityView> getViewClass() {
        return PLPActivityView.class;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        helper.destroy();
        helper = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume listener for listener, so dispatcher events reach this activity only
        // between onResume and onPause.
        APPNucleus.getmDispatcher().removeEventListener("LOAD_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("MOVE_DELIGHT_DOWN_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("MOVE_DELIGHT_UP_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_SHOW_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_HIDE_EVENT", this);
        helper.removeViewEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("LOAD_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("MOVE_DELIGHT_DOWN_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("MOVE_DELIGHT_UP_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_SHOW_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_HIDE_EVENT", this);
        helper.addViewEvents();
    }

    @Override
    protected void onBindView() {
        setSupportActionBar(getview().getToolbar());
        // When isRestored is true nothing is pushed here, and argument stays null until a type 2
        // load-status event calls getPageTitle; until then searchFbEvent receives an empty title
        // and logs nothing.
        if (!isRestored) {
            final Bundle extras = getIntent().getExtras();
            extras.putParcelable("ARGUMENTS",
                    helper.getStyleListRequest());
            helper.pushPLPFragment(extras, true, getPageTitle());
        }
    }

    private ProductListingArgument argument;

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case "LOAD_STATUS_EVENT":
                // Types other than 2, 5 and 6 are ignored. In type 2, pushNewArrivalsFragment runs
                // first, so getPageTitle has refreshed argument before its title is logged.
                int extra = ((CoreEvent) event).getmExtra().getInt("TYPE");
                if (extra == 5) {
                    getview().getAppBarLayout().setExpanded(true, false);
                    getview().getHeaderView().hide();
                } else if (extra == 6) {
                    getview().getHeaderView().show();
                    getview().getAppBarLayout().setExpanded(true, false);
                    searchFbEvent(argument == null ? "" : argument.title, "1");
                } else if (extra == 2) {
                    pushNewArrivalsFragment();
                    getview().getHeaderView().hide();
                    getview().getAppBarLayout().setExpanded(true, false);
                    searchFbEvent(argument == null ? "" : argument.title, "0");
                }
                break;
            case "DELIGHT_SHOW_EVENT":
                getview().delightMenuView.showFab();
                break;
            case "DELIGHT_HIDE_EVENT":
                getview().delightMenuView.hideFab();
                break;
            case "MOVE_DELIGHT_DOWN_EVENT":
                getview().delightMenuView.moveDelightDown();
                break;
            case "MOVE_DELIGHT_UP_EVENT":
                getview().delightMenuView.moveDelightUp();
                break;

        }
    }


    private void pushNewArrivalsFragment() {
        final Bundle parameter = new Bundle();
        parameter.putString("TITLE", getPageTitle());
        FragmentTransaction transaction = new FragmentTransaction();
        transaction.mFrameId = R.id.content_frame;
        transaction.mParameters = parameter;
        // With more than one back-stack entry the top entry is popped and the new fragment is
        // pushed as a non-root entry; otherwise it becomes the root. For example, a count of 2
        // pops once and pushes with isRoot false.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getmFragmentManager().pop();
            transaction.isRoot = false;
        } else transaction.isRoot = true;
        transaction.mFragmentClass = NewArrivalsFragment.class;
        getmFragmentManager().push(transaction);
    }

    private String getPageTitle() {
        final String PLACEHOLDER = "Products for You";
        final Bundle extras = getIntent().getExtras();
        // Reads the argument on every call and stores it in the field. A non-empty title is
        // trimmed, so " Shoes " gives "Shoes", while a missing argument or a null or empty title
        // gives the placeholder.
        argument = extras.getParcelable("PRODUCT_LISTING_ARGS");
        return argument != null && argument.getTitle() != null && !argument.getTitle().isEmpty() ? argument.getTitle().trim() : PLACEHOLDER;
    }


    private void searchFbEvent(String title, String success) {
        if (title != null && !title.isEmpty()) {
            Bundle params = new Bundle();
            params.putString("fb_content_type", "null");
            params.putString("fb_search_string", title);
            params.putString("fb_success", success);
            FacebookEventLogger.getInstance().addFacebookEventNameWithParms("fb_mobile_search", params);
        }
    }

}
