/*
 * Listens on the app-wide dispatcher for PRODUCT_VIEW_EVENT and turns each product event into
 * analytics logging plus an action: opening a product detail page, or adding or removing a
 * favourite. It works with either an activity or a fragment taken from the base helper. Wherever a
 * Context is needed, it uses the activity when present and the fragment's activity otherwise.
 * addEventListeners and removeEventListeners register and unregister the same instance, so they
 * belong in pairs. The optional parent string is the analytics category, and without it logEvent
 * sends nothing.
 */
package com.zenroro.b2b.common;

import android.app.AlertDialog;
import android.content.Intent;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventHelperAbstract;
import com.zenroro.b2b.core.fragment.AtomicFragment;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.pdp.PublishListingRequest;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.sacnandshop.productloader.ProductEvent;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.b2b.utils.AppLogger;
import com.zenroro.basetemplate.mastertemplate.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductEventHelper extends EventHelperAbstract {

    /**
     * Analytics category for logEvent. It is null when the constructors without it are used, and
     * null or empty turns plain click and favourite logging off.
     */
    private String parent;

    public ProductEventHelper(AtomicFragment atomicFragment) {
        super(atomicFragment);
    }

    public ProductEventHelper(AtomicFragment atomicFragment, String parent) {
        super(atomicFragment);
        this.parent = parent;
    }

    public ProductEventHelper(AtomicActivity activity) {
        super(activity);
    }

    public ProductEventHelper(AtomicActivity activity, String parent) {
        super(activity);
        this.parent = parent;
    }

    @Override
    public void addEventListeners() {
        APPNucleus.getmDispatcher().addEventListener("PRODUCT_VIEW_EVENT", this);
    }

    @Override
    public void removeEventListeners() {
        APPNucleus.getmDispatcher().removeEventListener("PRODUCT_VIEW_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        String eventType = event.getType();
        switch (eventType) {
            case "PRODUCT_VIEW_EVENT":
                // The cast assumes that anything dispatched under this type is a ProductEvent.
                handleProductEvent((ProductEvent) event);
                break;
        }
    }

    protected void handleProductEvent(final ProductEvent event) {
        ProductVOTransform product = event.getProduct();
        switch (event.getEventType()) {
            // open the product detail page
            case 0:
                // When checkEmpty holds for the section index, the tap is logged as a plain list
                // click, and on a PLPActivity it is also reported to the listing endpoint.
                // Otherwise it is logged as a carousel click under the bt prefix.
                if (Utils.checkEmpty(event.getProduct().getSectionIndex())) {
                    logEvent(getLabel(event), event.getAction() != null ? event.getAction() : "click");
                    if (fragment != null && fragment.getActivity() instanceof PLPActivity)
                        publishListAPI(product.getStyleId());
                } else {
                    logBaseProductCarouselEvent(event, "click", "bt");
                }
                // Store-only products get an alert instead of navigation. Otherwise the style id
                // is preferred, and the sku id is used only when the style id is null.
                if (!product.isSOM()) {
                    if (product.getStyleId() != null) {
                        AppFactory.getInstance().startPDPWithStyleId(product.getStyleId(), product.getPrimaryImage(),
                                activity != null ? activity : fragment.getActivity());
                    } else {
                        AppFactory.getInstance().startPDPWithSkuId(product.getSkuId(), product.getPrimaryImage(), activity != null ? activity : fragment.getActivity());
                    }

                } else {
                    new AlertDialog.Builder(activity != null ? activity : fragment.getActivity()).setTitle("Oops!")
                            .setMessage("This is a Store Only product.")
                            .setPositiveButton("OK", null).show();
                }
                // Cleared after handling, so the event no longer holds a reference to a view.
                event.setTransitionView(null);
                break;

            // toggle favourite
            case 2:
                // A null action logs fav; an action of list logs list_fav.
                String action = event.getAction() == null ? "fav" : event.getAction() + "_fav";
                logEvent(getLabel(event), action);

                // A guest goes to login with a request carrying the style id, so nothing is stored
                // here; the login screen receives the request inside its arguments.
                if (AuthenticationManager.getInstance().isLoggedin()) {
                    if (event.isFavourite()) {
                        APPNucleus.getFavouritesRepo().addToFavourites(product.getStyleId(), "PRODUCT");
                    } else {
                        APPNucleus.getFavouritesRepo().removeFromFavourites(product.getStyleId(), "PRODUCT");
                    }
                } else {
                    LoginActivityArgument.FavoriteItemRequest favoriteItemRequest = new LoginActivityArgument.FavoriteItemRequest(product.getStyleId(), "PRODUCT");
                    startLoginActivityForResult(5, new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_TO_ADD_TO_FAVORITE, favoriteItemRequest));
                }
                break;
        }
    }

    private void publishListAPI(String styleID) {
        // The request takes a list of ids, so the single style id is wrapped in one.
        ArrayList<String> list = new ArrayList<>();
        list.add(styleID);
        APPNucleus.getBackgroundAPIClient().publishListingEvent(new PublishListingRequest("listing", "click", list)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The response body is ignored: success writes only a verbose log and failure an
                // error log, so the tap flow neither waits on this call nor reacts to it.
                if (response.isSuccessful()) {
                    AppLogger.verbose("Do nothing", response.toString());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppLogger.error("Error in listing", t.getMessage());
            }
        });
    }

    protected void startLoginActivityForResult(int requestCode, LoginActivityArgument argument) {
        // The argument travels under the ARGUMENTS key. The result comes back, with the given
        // request code, to whichever of activity or fragment started it.
        Intent intent = new Intent(activity != null ? activity : fragment.getActivity(), LoginActivity.class);
        intent.putExtra("ARGUMENTS", argument);
        if (activity != null)
            activity.startActivityForResult(intent, requestCode);
        else
            fragment.startActivityForResult(intent, requestCode);
    }

    private void logEvent(String label, String action) {
        if (parent != null && !parent.isEmpty()) {
            // A null action falls back to fav here as well.
            AnalyticsUtils.logGAEvent(parent, action == null ? "fav" : action, label, null);
        }
    }

    public static void logBaseProductCarouselEvent(ProductEvent event, String action, String prefix) {
        // Example: section index 3, story index 1, position 4 and style id S1 give the action
        // 3_pcar_click and the label 1_4_S1 under the given prefix.
        AnalyticsUtils.logGAEvent(prefix, event.getProduct().getSectionIndex() + "_pcar_" + action,
                event.getProduct().getStoryIndex() + "_" + getLabel(event), null);
    }

    public static String getLabel(ProductEvent event) {
        // A negative position leaves just the style id; position 4 with style S1 gives 4_S1.
        return event.getPosition() >= 0 ? event.getPosition() + "_" + event.getProduct().getStyleId() : event.getProduct().getStyleId();
    }
}
