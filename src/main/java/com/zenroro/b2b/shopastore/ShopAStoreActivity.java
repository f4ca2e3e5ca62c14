/*
 * Shows nearby stores on a map with a list in a bottom sheet, in one of two modes taken from the
 * launching intent's StorePickUpArguments: shop-a-store, which filters by brand and pincode, and
 * store pickup, which filters by pincode and hands a chosen store back to the caller. The
 * arguments are read in onBindView and edited in place when the user picks a new pincode or brand,
 * and each change is followed by presenter.load. Taps from the view arrive as dispatcher events,
 * which are handled only between onResume and onPause. A WAITING_FOR_RESULT flag, kept in the
 * activity's own intent and saved across recreation, stops the brand picker from being opened a
 * second time while one is already pending.
 */
package com.zenroro.b2b.shopastore;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.prisarel.lib.analytics.NowAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenroro.b2b.R;
import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.allbrands.SearchBrandActivity;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.MViewStatePActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.model.request.PinCodeRequest;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.model.storelocator.Store;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.utils.AppUtils;
import com.zenroro.b2b.utils.PDPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopAStoreActivity extends MViewStatePActivity<LoadingViewState, ShopAStoreView, StorePickupPresenter> {
    private static final String WAITING_FOR_RESULT = "WAITING_FOR_RESULT";
    /**
     * Tells brand-picker results apart from pincode-suggestion results in onActivityResult.
     */
    private static final int BRAND_REQUEST_CODE = 4660;
    /**
     * Set in onBindView and pageRefresh, so every handler below assumes it is non-null.
     */
    private StorePickUpArguments arguments;

    @Override
    protected void onCreatePresenter() {
        // Without Play services the base presenter setup is skipped entirely, so nothing loads.
        if (!checkPlayServiceAvailabilty()) {
            return;
        }
        super.onCreatePresenter();
        // Clears map bounds and the store count left over from a previous load before the new one
        // starts.
        view.bounds = null;
        view.storeCount.setText("");

        switch (arguments.viewType) {
            case StorePickupPresenter.SHOP_A_STORE: {

                view.searchInput.setText(arguments.getShopAStoreRequest().pinCode);
                if (view.map != null) view.map.clear();
                // The list is fully open while loading.
                view.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                view.showProgress("");

                // A null or empty pincode, or a null brands list, blocks loading. An empty brands
                // list is allowed and means all brands.
                if (arguments.getShopAStoreRequest().pinCode == null || arguments.getShopAStoreRequest().pinCode.isEmpty() || arguments.getShopAStoreRequest().brands == null) {
                    // Error type 3 set here is the value tested a few lines below.
                    view.showError("Please select brand and pincode", 3);
                } else {
                    presenter.load(arguments);
                    // An empty list was stored for "All Brands" in onActivityResult, so the label
                    // is rebuilt from that, otherwise from parentBrand.
                    view.brandSearchInput.setText(arguments.getShopAStoreRequest().brands.isEmpty() ? "All Brands" : arguments.getShopAStoreRequest().parentBrand);
                }

                // Opens the brand picker automatically after the missing-input error. If the
                // activity was recreated while the picker was still open, the saved flag is true,
                // so the picker is not launched a second time.
                if (getview().getViewState().getErrorType() == 3 &&
                        !getIntent().getBooleanExtra(WAITING_FOR_RESULT, false)) {
                    startBrandSearch();
                }
                break;
            }
            case StorePickupPresenter.STORE_PICKUP: {
                view.searchInput.setText(arguments.getStorePickupRequest().pincode);
                if (view.map != null) view.map.clear();
                view.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                view.showProgress("");
                presenter.load(arguments);
                break;
            }
        }

    }

    @Override
    protected void onBindView() {
        // Must run before onCreatePresenter, which reads arguments without a null check.
        arguments = (StorePickUpArguments) getIntent().getParcelableExtra("ARGUMENTS");
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(view);
        // Both search inputs are shown only in shop-a-store mode and hidden in pickup mode.
        view.brandSearchInput.setVisibility(arguments.viewType == StorePickupPresenter.SHOP_A_STORE ? View.VISIBLE : View.GONE);
        view.searchInput.setVisibility(arguments.viewType != StorePickupPresenter.SHOP_A_STORE ? View.GONE : View.VISIBLE);

        if (arguments.viewType == StorePickupPresenter.SHOP_A_STORE) {
            NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_SS_MAP, null);
        } else {
            NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_PDP_STORE_PICK, null);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Listeners are removed here and added back in onResume, so events raised while the
        // activity is in the background are not handled.
        APPNucleus.getmDispatcher().removeEventListener("VIEW_OBJECTS_READY_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("STORE_PICKUP_CTA_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("BRAND_SEARCH_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("SEARCH_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("VIEW_OBJECTS_READY_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("STORE_PICKUP_CTA_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("SEARCH_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("BRAND_SEARCH_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
    }

    @Override
    public Class<ShopAStoreView> getViewClass() {
        return ShopAStoreView.class;
    }

    @Override
    public Class<StorePickupPresenter> getPresenterClass() {
        return StorePickupPresenter.class;
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Any event type not matched below falls into the final branch, which reloads. Of the six
        // registered types, that is RETRY_BUTTON_CLICK.
        if (event.getType().equals("VIEW_OBJECTS_READY_EVENT")) {
            handleViewObjectsReadyEvent();
        } else if (event.getType().equals("STORE_PICKUP_CTA_EVENT")) {
            CoreEvent ev = (CoreEvent) event;
            // "DATA" carries the row position and "TYPE" carries which CTA on that row was tapped.
            int position = ev.getmExtra().getInt("DATA");
            int type = ev.getmExtra().getInt("TYPE");

            // position indexes presenter.getResult().
            switch (type) {

                case StoreAdapter.CALL_CTA: {
                    invokePhoneDialler(position);
                    break;
                }
                case StoreAdapter.ITEM_CTA: {
                    view.moveToMarker(position, presenter.getResult().get(position).getLocation());
                    break;
                }

                case StoreAdapter.SHOP_THE_STORE_CTA: {
                    // Always uses the shop-a-store request's pincode, whatever the current mode.
                    startListingPage(presenter.getResult().get(position).getFcId(), arguments.getShopAStoreRequest
                            ().pinCode, presenter.getResult().get(position).fcName);
                    break;
                }

                case StoreAdapter.DIRECTIONS_CTA: {
                    startDirections(position);
                    break;
                }

                // Returns the raw Store under "RESULT" with RESULT_OK and closes this screen, so
                // the caller receives the selection.
                case StoreAdapter.PICKUP_CTA: {
                    Intent intent = new Intent();
                    Store store = presenter.getResult().get(position).getRaw();
                    Bundle b1 = new Bundle();
                    b1.putParcelable("RESULT", store);
                    intent.putExtras(b1);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                }
            }
        } else if (event.getType().equals("SEARCH_CLICK_EVENT")) {
            Intent intent = new Intent(this, SearchSuggestionsActivity.class);
            // Passes the current pincode for the active mode so the suggestion screen can prefill
            // it.
            if (arguments.viewType == StorePickupPresenter.SHOP_A_STORE) {
                intent.putExtra("PIN_CODE",
                        arguments.getShopAStoreRequest().pinCode);
            } else {
                intent.putExtra("PIN_CODE",
                        arguments.getStorePickupRequest().pincode);
            }

            startActivityForResult(intent, PDPUtils.PDPAction.PDP_PIN_SUG.getValue());
        } else if (event.getType().equals("BRAND_SEARCH_CLICK_EVENT")) {
            startBrandSearch();
        } else if (event.getType().equals("CLOSE_EVENT")) {
            onBackPressed();
        } else {
            presenter.load(arguments);
            view.showProgress("");
        }

    }

    private void handleViewObjectsReadyEvent() {
        // Refills the search field with the current pincode once the view reports its objects are
        // ready. The view may already be gone by then.
        if (view != null)
            view.searchInput.setText(arguments.viewType == StorePickupPresenter.SHOP_A_STORE ? arguments.getShopAStoreRequest().pinCode : arguments.getStorePickupRequest().pincode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result means nothing is pending now, so later recreations may open the
        // brand picker again.
        getIntent().putExtra(WAITING_FOR_RESULT, false);
        if (requestCode == PDPUtils.PDPAction.PDP_PIN_SUG.getValue()) {
            if (resultCode == RESULT_OK) {
                String enteredPinCode = data.getStringExtra("PIN_CODE");
                // Reloads only for a non-empty pincode that differs from the active mode's current
                // one. For example, picking "560001" again when it is already set does nothing.
                if (enteredPinCode != null && !enteredPinCode.isEmpty() && (((arguments.viewType == StorePickupPresenter.SHOP_A_STORE && !enteredPinCode.equals(arguments.getShopAStoreRequest().pinCode)) || (arguments.getViewType() == StorePickupPresenter.STORE_PICKUP && !enteredPinCode.equals(arguments.getStorePickupRequest().pincode))))) {
                    if (view.map != null)
                        view.map.clear();
                    if (arguments.viewType == StorePickupPresenter.SHOP_A_STORE) {
                        // The new pincode is written into arguments, so later loads, listing pages
                        // and suggestion screens use it.
                        arguments.getShopAStoreRequest().pinCode = enteredPinCode;
                    } else {
                        arguments.getStorePickupRequest().pincode = enteredPinCode;
                    }
                    presenter.load(arguments);
                    view.showProgress("");
                    view.searchInput.setText(enteredPinCode);
                }
            }
        } else if (requestCode == BRAND_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                String brandName = data.getStringExtra("BRAND");
                ArrayList<String> legalBrand = data.getStringArrayListExtra("LEGAL_BRAND_NAME_ARGS");
                // A brand counts as a change if none was set yet (brands null) or if the name
                // differs from parentBrand.
                if (brandName != null && (arguments.getShopAStoreRequest().brands == null || !brandName.equals(arguments.getShopAStoreRequest().parentBrand))) {
                    if (view.map != null) view.map.clear();
                    if (brandName.equals("All Brands")) {
                        arguments.getShopAStoreRequest().brands = new ArrayList<>();
                        arguments.getShopAStoreRequest().parentBrand = brandName;
                    } else {
                        arguments.getShopAStoreRequest().brands = legalBrand;
                        arguments.getShopAStoreRequest().parentBrand = brandName;
                    }

                    if (!brandName.isEmpty()) {
                        // Picking a brand before any pincode chains straight into the pincode
                        // picker instead of loading with no location.
                        if (arguments.getShopAStoreRequest().pinCode == null || arguments.getShopAStoreRequest().pinCode.isEmpty()) {
                            startPincodeSearch();
                        } else {
                            presenter.load(arguments);
                            view.showProgress("");
                        }
                    }
                    view.brandSearchInput.setText(brandName);
                }
            } else if (resultCode == RESULT_CANCELED) {
                // Cancelling the brand picker while no brand was ever chosen leaves the screen,
                // because it cannot load without one.
                if (view.brandSearchInput.getText().length() < 1) {
                    onBackPressed();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Only pickup mode reports RESULT_CANCELED explicitly to its caller. Shop-a-store simply
        // finishes.
        if (arguments.getViewType() == StorePickupPresenter.STORE_PICKUP) {
            setResult(RESULT_CANCELED, intent);
        }
        finish();
    }

    @Override
    protected void pageRefresh() {
        // Re-reads arguments from the intent and reloads only if the presenter holds no result
        // yet, so an existing list is kept.
        arguments = (StorePickUpArguments) getIntent().getParcelableExtra("ARGUMENTS");
        if (presenter.getResult() == null) {
            presenter.load(arguments);
            view.showProgress("Loading");
        }
    }

    private void startPincodeSearch() {
        Intent intent = new Intent(this, SearchSuggestionsActivity.class);
        if (arguments.viewType == StorePickupPresenter.SHOP_A_STORE) {
            intent.putExtra("PIN_CODE",
                    arguments.getShopAStoreRequest().pinCode);
        } else {
            intent.putExtra("PIN_CODE",
                    arguments.getStorePickupRequest().pincode);
        }
        // Marked pending before launch so a recreation while the picker is open is remembered.
        getIntent().putExtra(WAITING_FOR_RESULT, true);
        startActivityForResult(intent, PDPUtils.PDPAction.PDP_PIN_SUG.getValue());
    }

    private boolean checkPlayServiceAvailabilty() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(getApplicationContext());
        // Any status other than SUCCESS returns false. The dialog is shown only when the user can
        // resolve the error.
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                int requestCode = 2404;
                Dialog dialog = googleAPI.getErrorDialog(this, result, requestCode);
                dialog.show();
            }
            return false;
        } else {
            return true;
        }
    }

    private void startBrandSearch() {
        // Does nothing in pickup mode, where there is no brand filter.
        if (arguments.viewType == StorePickupPresenter.SHOP_A_STORE) {
            Intent intent = new Intent(this, SearchBrandActivity.class);
            getIntent().putExtra(WAITING_FOR_RESULT, true);
            startActivityForResult(intent, BRAND_REQUEST_CODE);
        }
    }

    private void startListingPage(String id, String pinCode, String fcName) {
        Bundle bundle = new Bundle();

        // Filters the listing to this one store id under the "nearby_stores" key.
        HashMap<String, List> fcMap = new HashMap<>();
        List<String> fcList = new ArrayList<>();
        fcList.add(id);
        fcMap.put("nearby_stores", fcList);

        Filters filters = new Filters(false, false, fcMap);
        StylesListRequest request = new StylesListRequest(20, 1, filters);
        // The store request carries the pincode the stores were found for, so the listing matches
        // this search.
        PinCodeRequest pinCodeRequest = new PinCodeRequest(pinCode,10,"km");
        request.setStoreRequest(pinCodeRequest);
        request.setSource("globalSearch");
        request.setQueryApplied("");

        bundle.putParcelable("PRODUCT_LISTING_ARGS", new ProductListingArgument(fcName, null, request));
        AppFactory.startPLPActivity(bundle, this);
    }

    private void startDirections(int position) {
        Intent googleMapIntent = new Intent(android.content.Intent.ACTION_VIEW,
                getMapUri(presenter.getResult().get(position).getLocation(),presenter.getResult().get(position).fcName));
        // Starts only if some app can handle the intent. Otherwise it does nothing silently,
        // unlike the dialler, which shows a toast.
        if (googleMapIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(googleMapIntent);
        }
    }

    public Uri getMapUri(LatLng location, String fcName) {
        // Puts the destination coordinates in the daddr parameter. For example, 12.97,77.59 yields
        // daddr=12.97,77.59.
        return Uri.parse("http://maps.google.com/maps?" + "&daddr=" + location.latitude + "," + location.longitude);
    }

    private void invokePhoneDialler(int position) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + presenter.getResult().get(position).getPhoneNumber()));

        // Falls back to a toast when no app can handle ACTION_DIAL.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            AppUtils.showToast(getApplicationContext().getResources().getString(R.string.callOtionNotAvailable));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Copies the pending flag from the intent into the saved state so it survives process
        // death.
        bundle.putBoolean(WAITING_FOR_RESULT, getIntent().getBooleanExtra(WAITING_FOR_RESULT, false));
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restored into the intent before super.onCreate, so the flag is in place before any
            // base-class setup reads it.
            getIntent().putExtra(WAITING_FOR_RESULT, savedInstanceState.getBoolean(WAITING_FOR_RESULT, false));
        }
        super.onCreate(savedInstanceState);
    }
}
