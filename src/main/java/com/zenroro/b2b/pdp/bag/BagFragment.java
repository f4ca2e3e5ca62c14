/*
 * Runs the product page's add-to-bag, buy-now and store-pickup actions. While resumed it listens
 * on the global dispatcher; PRODUCT_LOAD_EVENT supplies transform, which almost every handler
 * reads. A click with no size selected asks PDPActivity to show the size dialog, whose
 * SIZE_CLICKED_EVENT resumes the flow; with a size selected, the item goes to the local bag for
 * guests or to the remote bag through the presenter, followed by login or checkout. Pending
 * store-pickup state lives in arguments and shippingArguments, which survive recreation, and
 * onActivityResult continues the flows after login or store selection.
 */
package com.zenroro.b2b.pdp.bag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.appsflyer.AppsFlyerLib;
import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.facebookeventlogger.FacebookEventLogger;
import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.shipping.ShippingFragmentArguments;
import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVPFragment;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.model.request.ShippingAndStoreDetailsRequest;
import com.zenroro.b2b.model.storelocator.Store;
import com.zenroro.b2b.model.style.ShippingAndStoreDetails;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.pdp.PDPActivity;
import com.zenroro.b2b.pdp.ProductLoadEvent;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.shopastore.ShopAStoreActivity;
import com.zenroro.b2b.shopastore.StorePickUpArguments;

import java.util.HashMap;
import java.util.Map;

public class BagFragment extends MVPFragment<BagView, BagPresenter> {
    public static final String INITIATE_CHECKOUT_EVENT = "INITIATE_CHECKOUT_EVENT";
    public static final String LOAD_STORE_PICK_UP = "LOAD_STORE_PICK_UP";
    /**
     * Request codes passed to startActivityForResult; onActivityResult branches on them.
     */
    public static final int LOGIN_FOR_FAVORITES_REQUEST= 5;
    public static final int LOGIN_FOR_CHECKOUT_REQUEST= 2;
    public static final int STORE_PICK_UP_REQUEST= 6;
    public static final int LOGIN_FOR_STORE_PICK_UP= 7;

    /**
     * Loaded product; null until PRODUCT_LOAD_EVENT arrives, and several handlers return early
     * while it is null.
     */
    private ProductVOTransform transform;

    @Override
    public Class<BagPresenter> getPresenterClass() {
        return BagPresenter.class;
    }

    @Override
    public Class<BagView> getViewClass() {
        return BagView.class;
    }

    @Override
    protected boolean hasOptionMenu() {
        return false;
    }

    @Override
    protected int getMenu() {
        return 0;

    }

    /**
     * A store pickup not yet finished; non-null from loadStorePickUpActivity until the item is
     * added in onResume or the pickup or its login is cancelled.
     */
    private StorePickUpArguments arguments;
    /**
     * Shipping method for the next checkout; set for store pickup and cleared after checkout
     * starts or when a new checkout click begins.
     */
    ShippingFragmentArguments shippingArguments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate so the pending pickup and shipping method are ready
        // before the rest of creation runs.
        if (savedInstanceState != null) {
            arguments = savedInstanceState.getParcelable("DATA");
            shippingArguments = savedInstanceState.getParcelable("ARGUMENTS");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("DATA", arguments);
        outState.putParcelable("ARGUMENTS", shippingArguments);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are added here and removed in onPause, so events are only handled while the
        // fragment is resumed.
        APPNucleus.getmDispatcher().addEventListener("BAG_ITEM_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("PRODUCT_LOAD_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("BAG_REQUEST_COMPLETE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DELIVERY_OPTION_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("SIZE_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener(LOAD_STORE_PICK_UP, this);
        APPNucleus.getmDispatcher().addEventListener(BagFragment.INITIATE_CHECKOUT_EVENT, this);

        // Reapplies the stock state when the product was loaded before this resume.
        if (transform != null)
            updateView();

        // A pending pickup from a logged-in user adds the first SKU of the pickup request to the
        // remote bag and is then cleared; a guest is sent to login, and if login succeeds the next
        // onResume repeats this step.
        if (arguments != null) {
            if (AuthenticationManager.getInstance().isLoggedin()) {
                ShippingAndStoreDetailsRequest.Sku sku= arguments.getStorePickupRequest().skus.get(0);
                presenter.addToRemoteBag(sku.skuId, sku.quantity, true);
                arguments = null;
            } else
                startLoginActivityForResult(LOGIN_FOR_STORE_PICK_UP);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        removeEventListeners();
    }

    private void removeEventListeners() {
        APPNucleus.getmDispatcher().removeEventListener("BAG_ITEM_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("PRODUCT_LOAD_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("BAG_REQUEST_COMPLETE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DELIVERY_OPTION_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("SIZE_CLICKED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener(LOAD_STORE_PICK_UP, this);
        APPNucleus.getmDispatcher().removeEventListener(BagFragment.INITIATE_CHECKOUT_EVENT, this);
    }

    /**
     * type is the id of the clicked button and requestAction is the action string from the event
     * extras.
     */
    private void handleBagEvent(int type, String requestAction) {
        switch (type) {
            case R.id.add_to_bag:
                handleAddTobag();
                break;
            case R.id.check_out_button:
                // Clears any earlier pickup shipping so this checkout starts without a preset
                // method.
                shippingArguments =null;
                // shop_now is logged here only when a size is already selected and the action is
                // "buy_nnnow"; without a size it is logged after the size dialog instead.
                if(transform!=null&&transform.getStyleInfo().isSizeSelected()&& requestAction.equals("buy_nnnow"))
                    logMoengageEvent("shop_now");

                handleCheckoutClick();
                break;
        }
    }

    private void startLoginActivityForResult(final int requestCode) {
        LoginActivityArgument argument= new LoginActivityArgument(LOGIN_FOR_STORE_PICK_UP, 1);
        Intent i= new Intent(getActivity(), LoginActivity.class);
        i.putExtra("ARGUMENTS",argument);
        // requestCode picks which onActivityResult branch handles the login result.
        startActivityForResult(i,requestCode);
    }

    @Override
    public void onEvent(Event event) {
        // The base class sees every event first, then the type decides the handler.
        super.onEvent(event);

        switch (event.getType()) {
            case "BAG_ITEM_CLICK_EVENT":
                CoreEvent coreEvent = (CoreEvent) event;
                handleBagEvent(coreEvent.getmExtra().getInt("TYPE"),  coreEvent.getmExtra().getString("REQUEST_ACTION"));
                break;

            case LOAD_STORE_PICK_UP:
                loadStorePickUpActivity(((CoreEvent) event).getmExtra());
                break;

            case BagFragment.INITIATE_CHECKOUT_EVENT:
                handleCheckoutClick();
                break;

            case "BAG_REQUEST_COMPLETE_EVENT":
                Bundle extra = ((CoreEvent) event).getmExtra();
                handleRemoteBagEvent(extra);
                break;

            case "PRODUCT_LOAD_EVENT":
                transform = ((ProductLoadEvent) event).getResponse();
                updateView();
                break;

            case "SIZE_CLICKED_EVENT":
                doAfterSizeSelection(((CoreEvent) event).getmExtra());
                break;

            // Registered and removed with the others but deliberately handled as a no-op.
            case "DELIVERY_OPTION_CLICK_EVENT":
                break;
        }
    }

    private void loadStorePickUpActivity(Bundle bundle) {
        Intent intent = new Intent(getActivity(), ShopAStoreActivity.class);
        // Kept in the field so onResume and onActivityResult can reach the pickup request after
        // ShopAStoreActivity returns.
        arguments = new StorePickUpArguments((ShippingAndStoreDetails) bundle.getParcelable("RESULT"), (ShippingAndStoreDetailsRequest) bundle.getParcelable("DATA"));
        intent.putExtra("ARGUMENTS", arguments);
        startActivityForResult(intent, STORE_PICK_UP_REQUEST);
    }

    /**
     * Sets the shipping method from RESULT_ACTION, clears the store id and shows the confirmation
     * dialog with the same extras; needs a selected size, through setShippingArgument.
     */
    private void showDeliveryConfirmationDialog(Bundle mExtra) {
        setShippingArgument(mExtra.getString("RESULT_ACTION"));
        shippingArguments.getMethod().setStoreId("");
        DeliveryOptionConfirmationDialog dialog = new DeliveryOptionConfirmationDialog();
        dialog.setArguments(mExtra);
        dialog.show(getChildFragmentManager(), DeliveryOptionConfirmationDialog.class.getName());
    }

    /**
     * Needs a selected size; creates the shipping method on first use and otherwise updates the
     * method name and SKU of the existing one.
     */
    private void setShippingArgument(String shipping) {
        if (shippingArguments == null)
            shippingArguments = new ShippingFragmentArguments(new ShippingRequestBody.ShippingMethod(transform.getStyleInfo().getSelectedSize().getSku().getSkuId(), shipping));
        else {
            shippingArguments.getMethod().setShippingMethod(shipping);
            shippingArguments.getMethod().setSkuId(transform.getStyleInfo().getSelectedSize().getSku().getSkuId());
        }
    }

    private void handleRemoteBagEvent(Bundle extra) {
        // DATA carries whether the bag request succeeded and TYPE whether checkout should follow
        // it.
        boolean isSucces = extra.getBoolean("DATA");
        boolean checkoutEvent = extra.getBoolean("TYPE");
        if (isSucces) {
            // On success the checkout button appears and the bag count refreshes before checkout
            // may start; on failure nothing changes.
            getview().showCheckOut();
            ((PDPActivity) getActivity()).updateBagCountIfRequired();
            if (checkoutEvent)
                startCheckoutActivity();
        }
    }

    private void doAfterSizeSelection(Bundle bundle) {
        // Any value but the add-to-bag and buy-now prompts' codes, including the dialog's default
        // SIZE_NORMAL, just restores the buy-now state.
        int type = bundle.getInt("RESULT_ACTION");
        if (type == PDPActivity.SIZE_FOR_ADD_TO_BAG)
            decideWhichBagToAdd(true);
        else if (type == PDPActivity.SIZE_FOR_BUY_NOW) {
            logMoengageEvent("shop_now");
            addToCartFbEvent();
            doBeforeCheckout();
        } else
            getview().showBuyNow();
    }

    /**
     * Logged-in users go to the remote bag with the parsed quantity; guests go to the local bag,
     * whose count and checkout button update right away. Both paths then send the same AppsFlyer
     * add-to-cart and added_to_cart events; a quantity string that is not an integer makes
     * Integer.valueOf throw.
     */
    private void decideWhichBagToAdd(boolean checkout) {
        if (AuthenticationManager.getInstance().isLoggedin()) {
            presenter.addToRemoteBag(transform.getStyleInfo().getSelectedSize().getSku().getSkuId(), Integer.valueOf(transform.getStyleInfo().getSelectedQuantity().getSize()), false);
        } else {
            presenter.addToLocalBag(transform, true);
            ((PDPActivity) getActivity()).updateBagCountIfRequired();
            getview().showCheckOut();
        }

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_price", transform.getPrice());
        eventValue.put("af_content_id", transform.getStyleId());
        eventValue.put("af_content_type", "fashion");
        eventValue.put("af_currency", "INR");
        eventValue.put("af_quantity", transform.getStyleInfo().getSelectedQuantity().getSize());
        AppsFlyerLib.getInstance().trackEvent(getContext(), "af_add_to_cart", eventValue);

        logMoengageEvent("added_to_cart");
    }

    private void updateView() {

        // Needs transform to be non-null; callers check this or have just set it.
        if (transform.isInStock()) {
            getview().showBuyNow();
        } else
            getview().showOutOfStock();
    }

    /**
     * Does nothing before the product loads; without a selected size it opens the size dialog with
     * SIZE_FOR_ADD_TO_BAG, and doAfterSizeSelection finishes the add.
     */
    private void handleAddTobag() {
        if (transform != null) {
            if (transform.getStyleInfo().isSizeSelected()) {
                decideWhichBagToAdd(true);
                addToCartFbEvent();

            } else {
                showSizeDialog(PDPActivity.SIZE_FOR_ADD_TO_BAG);
            }
        }
    }

    private void handleCheckoutClick() {
        if (transform != null) {
            // Without a selected size the size dialog opens with SIZE_FOR_BUY_NOW, which resumes
            // in doAfterSizeSelection.
            if (!transform.getStyleInfo().isSizeSelected()) {
                showSizeDialog(PDPActivity.SIZE_FOR_BUY_NOW);
            } else {
                doBeforeCheckout();

            }
        }
    }

    /**
     * A visible add-to-bag button means the item is not in the bag yet. Guests get it in the local
     * bag and go to login, after which onActivityResult starts checkout; logged-in users get a
     * remote add with true as the last argument, as in onResume's pickup path; otherwise checkout
     * starts directly.
     */
    private void doBeforeCheckout() {
        if (!AuthenticationManager.getInstance().isLoggedin()) {
            if ((getview()).addToBag.getVisibility() == View.VISIBLE) {
                presenter.addToLocalBag(transform, false);
                getview().showCheckOut();
            }
            startLoginActivityForResult(LOGIN_FOR_CHECKOUT_REQUEST);
        } else if ((getview()).addToBag.getVisibility() == View.VISIBLE)
            presenter.addToRemoteBag(transform.getStyleInfo().getSelectedSize().getSku().getSkuId(), Integer.valueOf(transform.getStyleInfo().getSelectedQuantity().getSize()), true);
        else
            startCheckoutActivity();
    }

    private void showSizeDialog(int requestCode) {
        // With size mapping the tenant label fills the title, e.g. a label of "Waist" gives "Which
        // Waist?".
        String sizeText = transform.isSizeMappingEnabled() ? String.format("Which %s?", transform.getTenantSizeLabel()) : getResources().getString(R.string.which_size);
        ((PDPActivity) getActivity()).showSizeDialog(sizeText, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // startCheckoutActivity also uses this request code, so its result lands here too and only
        // starts checkout again when the user is logged in.
        if(requestCode==LOGIN_FOR_CHECKOUT_REQUEST) {
            if (AuthenticationManager.getInstance().isLoggedin()) {
                startCheckoutActivity();
            }
        } else if(requestCode==STORE_PICK_UP_REQUEST) {
            // On success, data must carry a Store under "RESULT", whose fc id becomes the pickup
            // store.
            if(resultCode == Activity.RESULT_OK) {
                // A selected size reuses setShippingArgument; otherwise the method is built from
                // the first SKU of the pending pickup request.
                if (transform != null && transform.getStyleInfo().isSizeSelected())
                    setShippingArgument("STOREPICK");
                else
                    shippingArguments = new ShippingFragmentArguments(new ShippingRequestBody.ShippingMethod(arguments.getStorePickupRequest().skus.get(0).skuId, "STOREPICK"));
                Store store = data.getParcelableExtra("RESULT");
                shippingArguments.getMethod().setStoreId(store.getFcId());
            } else
                arguments=null;
        } else if (requestCode == LOGIN_FOR_STORE_PICK_UP) {
            // A cancelled pickup login drops the pending pickup; after a successful login,
            // onResume adds the item.
            if (!AuthenticationManager.getInstance().isLoggedin())
                arguments = null;
        }
    }

    /**
     * Shipping is cleared right after starting so the next checkout does not reuse this pickup
     * store.
     */
    private void startCheckoutActivity() {
        AppFactory.getInstance().startChekoutActivity(getActivity(), LOGIN_FOR_CHECKOUT_REQUEST, shippingArguments);
        shippingArguments =null;
    }

    /**
     * Needs a selected size, quantity and color. Discount is mrp minus price, e.g. 1999 - 1499 =
     * 500, and the attributes go out through AppsFlyerManager.logEvent under the given event name.
     */
    private void logMoengageEvent(String event) {
        Map<String, Object> attribute = new HashMap<>();
        attribute.put("Sell_Price",transform.getStyleInfo().getSelectedSize().getSku().price);
        attribute.put("Product_Name",transform.getProductName());
        attribute.put("Product_Id",transform.getStyleInfo().getSelectedSize().getSku().skuId);
        attribute.put("Quantity",transform.getStyleInfo().getSelectedQuantity().getSize());
        attribute.put("Brand",transform.getBrandName());
        attribute.put("Size_Selected",transform.getStyleInfo().getSelectedSize().getSku().size);
        attribute.put("Gender",transform.getStyleInfo().getGender());
        attribute.put("Category_1",transform.getStyleInfo().getGender());
        attribute.put("Category_2",transform.getStyleInfo().getPcmArticleType());
        attribute.put("MRP", transform.getStyleInfo().getSelectedSize().getSku().mrp);
        attribute.put("Style_Id",transform.getStyleId());
        attribute.put("Inventory_Status",transform.getStyleInfo().getSelectedSize().getSku().inStock);
        attribute.put("Discount%",transform.getStyleInfo().getSelectedSize().getSku().discountInPercentage);
        attribute.put("Discount",transform.getStyleInfo().getSelectedSize().getSku().mrp-transform.getStyleInfo().getSelectedSize().getSku().price);
        attribute.put("Color",transform.getStyleInfo().getSelectedColor().getSelectedColor().getColorName());
        AppsFlyerManager.logEvent(attribute,event);
    }

    /**
     * Sends the Facebook add-to-cart event for the style, using the selected SKU's mrp as the
     * value.
     */
    private void addToCartFbEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("fb_content_type", "product_group");
        bundle.putString("fb_content_id", transform.getStyleId());
        bundle.putString("fb_currency", "INR");
        FacebookEventLogger.getInstance().addFacebookEventNameWithParms("fb_mobile_add_to_cart", bundle, transform.getStyleInfo().getSelectedSize().getSku().mrp);
    }
}
