/*
 * Brand, home and category screen built on MViewStatePActivity with BaseBrandView and
 * BaseBrandPresenter, configured by a BrandParams from the "ARGUMENTS" extra. onBindView sets up
 * the toolbar and asks the presenter to load. onResume subscribes to seven dispatcher events and
 * onPause removes the same seven, and onEvent turns them into reloads, favourite changes, delight
 * menu moves or a redirection dialog. Two event helpers are created in onCreate, attached in
 * onResume, detached in onPause and destroyed in onDestroy. Screen analytics are logged by
 * BrandParams type on every resume.
 */
package com.zenroro.basetemplate.mastertemplate;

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
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.offers.OffersEventHelper;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.utils.AnalyticsUtils;

import java.util.HashMap;
import java.util.Map;

public class BaseBrandActivity extends MViewStatePActivity<LoadingViewState, BaseBrandView, BaseBrandPresenter> {

    private ProductEventHelper productEventHelper;
    private OffersEventHelper offersEventHelper;
    BrandParams arguments;
    String title;
    private boolean toolbarVisibility;


    @Override
    protected void pageRefresh() {

    }

    @Override
    public Class<BaseBrandView> getViewClass() {
        return BaseBrandView.class;
    }

    @Override
    public Class<BaseBrandPresenter> getPresenterClass() {
        return BaseBrandPresenter.class;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so the fields are already set if the base class
        // uses them while it is created; onBindView repeats the read if arguments is still null.
        arguments = getIntent().getParcelableExtra("ARGUMENTS");
        title = getIntent().getStringExtra("TITLE");
        toolbarVisibility = getIntent().getBooleanExtra("toolbarVisibility", false);
        super.onCreate(savedInstanceState);
        // The helper gets the tag "brand" for BRAND_MASTER, "home2" for HOME_MASTER and null for
        // any other type; arguments is dereferenced here, so it must be non-null by this point.
        productEventHelper = new ProductEventHelper(this, arguments.getType() == BrandParams.BRAND_MASTER ? "brand" : (arguments.getType() == BrandParams.HOME_MASTER ? "home2" : null));
        offersEventHelper = new OffersEventHelper(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both helpers are released and their references dropped after the base class finishes its
        // teardown.
        productEventHelper.destroy();
        productEventHelper = null;
        offersEventHelper.destroy();
        offersEventHelper = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The event names removed here match, one for one, the seven added in onResume; if one
        // list changes, the other must change with it or a listener outlives the pause.
        productEventHelper.removeEventListeners();
        offersEventHelper.removeViewEvents();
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

        // When the presenter already holds data, for example on returning to the screen, the
        // progress view is hidden without waiting for a load.
        if (presenter.getDataProvider() != null && presenter.getDataProvider().size() > 0) {
            getview().hideProgress();
        }
        APPNucleus.getmDispatcher().addEventListener("MASTER_BRAND_FAV_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("URL_REDIRECTION_EVENT", this);

        // CATEGORY_MASTER and HOME_MASTER log the first brand of the request when one exists,
        // BRAND_MASTER logs the id from the arguments, and other types log nothing.
        switch (arguments.getType()) {
            case BrandParams.CATEGORY_MASTER:
                if (arguments.getRequest() != null && arguments.getRequest().getBrands().size() > 0) {
                    NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_BASE_BRAND, arguments.getRequest().getBrands().get(0));
                }
                break;

            case BrandParams.BRAND_MASTER:
                if (arguments.getRequest().getBrands().size() > 0) {
                    NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_BASE_BRAND, arguments.getId());
                }
                break;

            case BrandParams.HOME_MASTER:
                if (arguments.getRequest() != null && arguments.getRequest().getBrands().size() > 0) {
                    NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_BASE_BRAND, arguments.getRequest().getBrands().get(0));
                }
                // The home page additionally sends "home_page_viewed" to AppsFlyer with
                // Platform_shared set to ANDROID.
                Map<String, Object> map = new HashMap<>();
                map.put("Platform_shared", "ANDROID");
                AppsFlyerManager.logEvent(map, "home_page_viewed");
                break;
        }

        // The delight menu opens once: its status is logged, a show is posted 10 ms later, and the
        // flag is cleared so later resumes skip this block.
        if (arguments.getType() == BrandParams.HOME_MASTER && arguments.isOpenDelight()) {
            NowAnalytics.getInstance().logEvent(NowAnalytics.ANALYTICS_EVENT_DELIGHT_A_B, null, String.valueOf(AppFirebaseManager.getInstance().getDelightMenuStatus()), null);
            getview().getContentView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // getview is checked again because the runnable runs after a delay, and the
                    // menu is shown only when the status is 1.
                    if (getview() != null && AppFirebaseManager.getInstance().getDelightMenuStatus() == 1) {
                        getview().delightMenuView.show();
                    }
                }
            }, 10);
            arguments.setOpenDelight(false);
        }

    }

    @Override
    protected void onBindView() {
        // This covers a bind that happens before the onCreate read, and falls back to a default
        // BrandParams when the intent carries none.
        if (arguments == null) {
            arguments = getIntent().getParcelableExtra("ARGUMENTS");
            title = getIntent().getStringExtra("TITLE");
        }
        if (arguments == null) {
            arguments = new BrandParams();
        }

        getview().toolBarView.updateToolBarViewForHome(arguments.getType() == BrandParams.HOME_MASTER);
        getview().toolBarView.setTitle(title, false);

        // When the delight menu is due to open, the load is posted 100 ms later on the content
        // view instead of running immediately.
        if (arguments.getType() == BrandParams.HOME_MASTER && arguments.isOpenDelight()) {
            getview().getContentView().postDelayed(() -> presenter.load(arguments), 100);
        } else {
            presenter.load(arguments);
        }

    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            // Retry shows the progress view with an empty message and reloads with the same
            // arguments.
            case "RETRY_BUTTON_CLICK":
                getview().showProgress("");
                presenter.load(arguments);
                break;
            case "MASTER_BRAND_FAV_CLICK":
                AnalyticsUtils.logGAEvent("brand", "fav", presenter.getResult().getId(), null);
                // The desired favourite state comes from the boolean "DATA" in the event extras.
                boolean isFavourite = ((CoreEvent) event).getmExtra().getBoolean("DATA");
                if (MyAccountManager.getInstance().isLoggedIn()) {
                    if (isFavourite) {
                        APPNucleus.getFavouritesRepo().addToFavourites(presenter.getResult().getId(), "BRAND");
                    } else {
                        APPNucleus.getFavouritesRepo().removeFromFavourites(presenter.getResult().getId(), "BRAND");
                    }
                } else {
                    // Users who are not logged in are sent to login with request code 5, carrying
                    // a FavoriteItemRequest for this brand's id.
                    LoginActivityArgument.FavoriteItemRequest favoriteItemRequest = new LoginActivityArgument.FavoriteItemRequest(presenter.getResult().getId(), "BRAND");
                    startLoginActivityForResult(5, new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_TO_ADD_TO_FAVORITE, favoriteItemRequest));
                }
                break;
            case "DELIGHT_SHOW_EVENT":
                getview().delightMenuView.showFab();
                break;
            case "DELIGHT_HIDE_EVENT":
                getview().delightMenuView.hideFab();
                break;
            // Delight menu movement events are passed straight to the delight menu view.
            case "MOVE_DELIGHT_UP_EVENT":
                getview().delightMenuView.moveDelightUp();
                break;
            case "MOVE_DELIGHT_DOWN_EVENT":
                getview().delightMenuView.moveDelightDown();
                break;
            case "URL_REDIRECTION_EVENT":
                // The redirection target is read from the event extras under "ARGUMENTS" and
                // handed to AppFactory's redirection dialog.
                UrlRedirectionArguments urlRedirectionArguments = ((CoreEvent) event).getmExtra().getParcelable("ARGUMENTS");
                AppFactory.getInstance().startRedirectionDialog(urlRedirectionArguments, this);
                break;
        }
    }

    public boolean isHomePage() {
        // This returns false when arguments has not been set yet.
        return arguments!=null && arguments.getType()==BrandParams.HOME_MASTER;
    }

    @Override
    public void updateBagCountIfRequired() {
        getview().toolBarView.updateBagCount();
    }

    protected void startLoginActivityForResult(int code, LoginActivityArgument argument) {
        // The login result comes back to this activity with the given request code.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("ARGUMENTS", argument);
        startActivityForResult(intent, code);
    }

}
