/*
 * Hosts the master-template screen in one of three modes (home, brand or category landing), chosen
 * by the BrandParams passed in the intent under "ARGUMENTS". onBindView resolves those params and
 * hands them to BrandPresenter.load, which fills the list in BrandView. onResume registers this
 * activity and two event helpers as listeners on the shared APPNucleus dispatcher and logs a
 * screen view for the mode, and onPause removes those listeners again, so dispatcher events are
 * handled here only between resume and pause. onEvent turns favourite toggles, retries, URL
 * redirections and delight-menu moves into calls on the view, the presenter or other screens.
 */
package com.zenroro.b2b.mastertemplate;

import android.content.Intent;
import android.os.Bundle;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.common.ProductEventHelper;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.MViewStatePActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.offers.OffersEventHelper;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.utils.AnalyticsUtils;

import java.util.HashMap;
import java.util.Map;

public class BrandActivity extends MViewStatePActivity<LoadingViewState, BrandView, BrandPresenter> {
    BrandParams arguments;
    String title;

    private ProductEventHelper productEventHelper;
    private OffersEventHelper offersEventHelper;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate; onBindView reads them again if arguments is
        // still null, and only there is a missing extra replaced by default home params.
        arguments = getIntent().getParcelableExtra("ARGUMENTS");
        title = getIntent().getStringExtra("TITLE");
        super.onCreate(savedInstanceState);

        // Maps type 2 (BRAND_MASTER) to "brand" and type 1 (HOME_MASTER) to "home2"; a category
        // screen (type 3) passes null as the helper's label.
        productEventHelper = new ProductEventHelper(this, arguments.type==2?"brand":arguments.type==1?"home2":null);
        offersEventHelper = new OffersEventHelper(this);
    }

    @Override
    public Class<BrandView> getViewClass() {
        return BrandView.class;
    }

    @Override
    public Class<BrandPresenter> getPresenterClass() {
        return BrandPresenter.class;
    }

    @Override
    protected void onDestroy() {
        // Both helpers are destroyed and set to null once super.onDestroy has run, so they must
        // not be used after this point.
        super.onDestroy();
        productEventHelper.destroy();
        productEventHelper = null;
        offersEventHelper.destroy();
        offersEventHelper = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        productEventHelper.removeEventListeners();
        offersEventHelper.removeViewEvents();
        // Removes every dispatcher registration made in onResume so each resume and pause cycle
        // stays balanced; a key left out here would keep this activity receiving that event while
        // paused.
        APPNucleus.getmDispatcher().removeEventListener("MASTER_BRAND_FAV_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("MOVE_DELIGHT_DOWN_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("MOVE_DELIGHT_UP_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_SHOW_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_HIDE_EVENT", this);

        APPNucleus.getmDispatcher().removeEventListener("URL_REDIRECTION_EVENT", this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("MOVE_DELIGHT_DOWN_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("MOVE_DELIGHT_UP_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_SHOW_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_HIDE_EVENT", this);

        productEventHelper.addEventListeners();
        offersEventHelper.addViewEvents();

        // Hides the progress indicator when the presenter already holds rows, for example on
        // returning to the screen, because onResume itself starts no new load.
        if (presenter.getDataProvider() != null && presenter.getDataProvider().size() > 0) {
            getview().hideProgress();
        }

        APPNucleus.getmDispatcher().addEventListener("MASTER_BRAND_FAV_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("URL_REDIRECTION_EVENT", this);
        // Logs one screen view per mode: brand logs the first brand of its request, home also
        // sends an AppsFlyer "home_page_viewed" event with Platform_shared set to ANDROID, and
        // category logs its url. Any other type logs nothing.
        switch (arguments.getType()) {
            case BrandParams.BRAND_MASTER:
                // Expects the brand request to hold at least one brand name.
                NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_BRAND, arguments.getRequest().getBrands().get(0));
                break;
            case BrandParams.HOME_MASTER:
                NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_HOME, null);
                Map<String, Object> params = new HashMap<>();
                params.put("Platform_shared", "ANDROID");
                AppsFlyerManager.logEvent(params,"home_page_viewed");
                break;
            case BrandParams.CATEGORY_MASTER:
                NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_CAT_LANDING, arguments.getUrl()); break;
        }


       // Runs only while the home params carry openDelight. The flag is cleared at the end of this
       // block, so later resumes skip it. The delight status is logged first, and the menu is
       // shown 10 ms later only if that status equals 1.
       if(arguments.getType()==BrandParams.HOME_MASTER && arguments.isOpenDelight()==true){
            NowAnalytics.getInstance().logEvent(NowAnalytics.ANALYTICS_EVENT_DELIGHT_A_B,null, String.valueOf(AppFirebaseManager.getInstance().getDelightMenuStatus()),null);
            getview().getContentView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed task can run after the view is gone, so it stops early in that
                    // case.
                    if (getview() == null) {
                        return;
                    }
                    // 1 means the delight menu is switched on
                    if(AppFirebaseManager.getInstance().getDelightMenuStatus() == 1L) {
                        getview().delightMenuView.show();
                    }
                }
            }, 10);
            arguments.setOpenDelight(false);
        }

        if(presenter.getAdapter()!=null){
            presenter.getAdapter().notifyDataSetChanged();
        }
    }


    /**
     * Resolves the params, taking the intent extras first and falling back to the no-argument
     * BrandParams, which is HOME_MASTER. It then sets up the toolbar for home or non-home mode and
     * the title, and starts the load. For home with openDelight the load is posted 100 ms later,
     * and the task checks that the presenter is not null because the presenter may be released by
     * then.
     */
    @Override
    protected void onBindView() {
        if (arguments == null) {
            arguments = getIntent().getParcelableExtra("ARGUMENTS");
            title = getIntent().getStringExtra("TITLE");
        }
        if (arguments == null) {
            arguments = new BrandParams();
        }
        getview().toolBarView.updateToolBarViewForHome(arguments.getType()==BrandParams.HOME_MASTER);
        getview().toolBarView.setTitle(title,false);

        if(arguments.getType()==BrandParams.HOME_MASTER && arguments.isOpenDelight()){
            getview().getContentView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (presenter != null)
                        presenter.load(arguments);
                }
            }, 100);
        } else {
            presenter.load(arguments);
        }
    }

    @Override
    protected void pageRefresh() {

    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case "MASTER_BRAND_FAV_CLICK":

                // Toggles the favourite: it logs the click, then a logged-in user gets the brand
                // id added or removed according to the DATA boolean. A logged-out user is sent to
                // LoginActivity with request code 5, carrying the same brand id with the "BRAND"
                // kind.
                AnalyticsUtils.logGAEvent("brand", "fav", presenter.getResult().getId() ,null);

                boolean isFav = ((CoreEvent) event).getmExtra().getBoolean("DATA");
                if(MyAccountManager.getInstance().isLoggedIn()) {
                    if (isFav) {
                        APPNucleus.getFavouritesRepo().addToFavourites(presenter.getResult().getId(), "BRAND");
                    } else {
                        APPNucleus.getFavouritesRepo().removeFromFavourites(presenter.getResult().getId(), "BRAND");
                    }
                } else {
                    startLoginActivityForResult(5, new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_TO_ADD_TO_FAVORITE, new LoginActivityArgument.FavoriteItemRequest(presenter.getResult().getId(), "BRAND")));
                }
                break;
            case "URL_REDIRECTION_EVENT":
                // Receives the events sent by BrandPresenter.dispatchRedirectionEvent and opens
                // the redirection dialog with their parcelled arguments.
                Bundle b = ((CoreEvent) event).getmExtra();
                UrlRedirectionArguments redirectionArguments = b.getParcelable("ARGUMENTS");
                AppFactory.getInstance().startRedirectionDialog(redirectionArguments,this);
                break;
            case "RETRY_BUTTON_CLICK" :
                // Shows the progress indicator, then reloads with the same params.
                getview().showProgress("");
                presenter.load(arguments);
                break;
            case "MOVE_DELIGHT_DOWN_EVENT":
                getview().delightMenuView.moveDelightDown();
                break;
            case "MOVE_DELIGHT_UP_EVENT":
                getview().delightMenuView.moveDelightUp();
                break;
            case "DELIGHT_SHOW_EVENT":
                getview().delightMenuView.showFab();
                break;
            case "DELIGHT_HIDE_EVENT":
                getview().delightMenuView.hideFab();
                break;
        }
    }

    /**
     * Puts the login argument under "ARGUMENTS" and starts LoginActivity, whose result comes back
     * to this activity with the given request code.
     */
    protected void startLoginActivityForResult(int requestCode, LoginActivityArgument argument) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("ARGUMENTS", argument);
        startActivityForResult(intent, requestCode);
    }

    public boolean isHomePage(){
        // Returns false until the params have been resolved.
        return arguments!=null && arguments.getType()==BrandParams.HOME_MASTER;
    }

    @Override
    public void updateBagCountIfRequired() {
        // Delegates to the toolbar wrapper that BrandView.createView builds.
        getview().toolBarView.updateBagCount();
    }
}
