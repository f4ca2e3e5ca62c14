/*
 * Hosts the shipping step of checkout. It plugs ShippingPresenter and ShippingFragmentView into
 * the shared bag-fragment base, listens for shipping-option and address events while resumed, and
 * hands off to payment or to store pickup. On checkout it either asks to remove out-of-stock items
 * or, when the address row has text or isAllStorePickUp is true, builds
 * PaymentOptionFragmentArguments from the presenter's result and pushes the payment fragment.
 * Otherwise it opens the add-address dialog with the current pincode. Store pickup is chosen in
 * ShopAStoreActivity under request code 1, and onActivityResult applies the returned store to the
 * presenter.
 */
package com.zenroro.b2b.checkout.shipping;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.EcommerceTrackingArguments;
import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.common.BagAbstractFragment;
import com.zenroro.b2b.checkout.payment.PaymentOptionFragmentArguments;
import com.zenroro.b2b.checkout.payment.business.PaymentMethodParams;
import com.zenroro.b2b.checkout.shipping.transforms.ShippingItemVOTransform;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.request.ShippingAndStoreDetailsRequest;
import com.zenroro.b2b.model.storelocator.Store;
import com.zenroro.b2b.myaccount.updateaddress.UpdateAddressResult;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.shopastore.ShopAStoreActivity;
import com.zenroro.b2b.shopastore.StorePickUpArguments;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShippingFragment extends BagAbstractFragment<LoadingViewState, ShippingFragmentView, ShippingPresenter, ShippingFragmentEventHelper> {
    @Override
    protected String getEventCategory() {
        return "ckt_ship";
    }

    @Override
    public Class<ShippingPresenter> getPresenterClass() {
        return ShippingPresenter.class;
    }


    @Override
    public Class<ShippingFragmentView> getViewClass() {
        return ShippingFragmentView.class;
    }

    @Override
    protected String getcheckoutAction() {
        return "continue";
    }

    @Override
    protected ShippingFragmentEventHelper getEventHelper() {
        return new ShippingFragmentEventHelper(this);
    }

    @Override
    protected void onCheckOut() {
        // When out-of-stock items are present, only the confirmation dialog is shown.
        // checkPinCodeAndProceed is not reached in that branch, so the user must act on the dialog
        // and check out again.
        if (presenter.getResult().isHasOutOfStockItems()) {
            showRemoveConfirmationDialog();
        } else {
            checkPinCodeAndProceed();
        }
    }

    private void checkPinCodeAndProceed() {
        // Proceeds if the address row shows text or every item is flagged for store pickup. In any
        // other case the else branch asks for an address, prefilled with the pincode row's value.
        if (getview().addressView.hasValue() || presenter.getResult().isAllStorePickUp()) {
            // A null address is sent as an empty id, not as null.
            final String address = presenter.getResult().getAddress() != null ? presenter.getResult().getAddress().getAddressId() : "";
            final PaymentOptionFragmentArguments fragmentArguments = new PaymentOptionFragmentArguments(presenter.getResult().getOverView(),
                    presenter.getResult().getPincode(), address, presenter.getResult().isStorePickUp());
            fragmentArguments.setItems(presenter.getResult().getReadyForShipping());
            // The tracking arguments copy the overview's total, tax, shipping cost, coupon code,
            // discounts, subtotal and coupon flag, along with the order items and pincode, with
            // null as the first argument. The same object is handed to
            // AppsFlyerManager.trackCheckout after navigation.
            fragmentArguments.setEcommerceTrackingArguments(new EcommerceTrackingArguments(null, fragmentArguments.getOverview().total, fragmentArguments.getOverview().tax,
                    fragmentArguments.getOverview().shippingCost, fragmentArguments.getOverview().couponCode, presenter.getResult().getEcommerceTrackingOrderItems(),
                    fragmentArguments.getOverview().discounts, fragmentArguments.getOverview().subtotal, fragmentArguments.getOverview().isCouponApplied, fragmentArguments.getPinCode()));
            // The coupon code is passed only when isCouponApplied is true, and null otherwise. The
            // total comes from the result's overview and the phone number from MyAccountManager.
            final PaymentMethodParams paymentMethodParams = new PaymentMethodParams(presenter.getResult().getPaymentTypes(),
                    presenter.getResult().getOverView().total, MyAccountManager.getInstance().getPhoneNumber(), (presenter.getResult()
                    .getProducts()), false, fragmentArguments.getOverview().isPromotionWithPaymentConstraintApplied, true,
                    fragmentArguments.getOverview().isCouponApplied ? fragmentArguments.getOverview().couponCode : null);
            fragmentArguments.setPaymentMethodParams(paymentMethodParams);
            paymentMethodParams.setLoyaltyDetails(presenter.getResult().getLoyaltyDetails());
            ((CheckoutActivity) getActivity()).pushPaymentFragment(fragmentArguments);
            AppsFlyerManager.trackCheckout(fragmentArguments.getEcommerceTrackingArguments());
            // Logs the cart snapshot built by logMoEngageEvents under the delivery_details
            // progress label.
            logMoEngageEvents("delivery_details");

        } else {
            eventHelper.addAddressDialog( getview().getPincodeView().getValue());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        viewStatusEvent.setViewMode(2);
        APPNucleus.getmDispatcher().dispatchEvent(viewStatusEvent);
        // These listeners are added here and removed in onPause, so the fragment handles these
        // three event types only while resumed. Both methods must list the same three types.
        APPNucleus.getmDispatcher().addEventListener("SHIPPING_OPTION_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("ADDRESS_SELECTION_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("ADDRESS_UPDATE", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("SHIPPING_OPTION_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("ADDRESS_SELECTION_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("ADDRESS_UPDATE", this);
    }

    /**
     * Reads POSITION (delivery option index), DATA (item index) and TYPE from the event, and a
     * missing key reads as 0. For a PIN_CODE type, an option whose type is STOREPICK opens store
     * selection, and any other option updates the shipping choice in the presenter. Any other TYPE
     * always opens store selection. For example, POSITION 1, DATA 0, TYPE 2 where option 1 of item
     * 0 has type STOREPICK launches ShopAStoreActivity for item 0.
     */
    private void handleShippingOptionEvent(Bundle extra) {
        int pos = extra.getInt("POSITION");           //shipping option pos
        final int itemPos = extra.getInt("DATA");
        final ShippingItemVOTransform shippingItem = presenter.getResult().getItems().get(itemPos);
        final int type = extra.getInt("TYPE");          //pin code 2 address 1
        if (type == ShippingCoRelationView.PIN_CODE) {
            final String shippingOptionCta = shippingItem.getDeliveryOptions().get(pos).getType();
            if (shippingOptionCta.equals("STOREPICK")) {
                presenter.setDestroyInteractor(false);
                loadStorePickUpActivity(itemPos, pos);
            } else {
                presenter.updateShippingOption(pos, itemPos);
            }
        } else {
            presenter.setDestroyInteractor(false);
            loadStorePickUpActivity(itemPos, pos);
        }

    }

    /**
     * The first parameter is the item index and the second the option index, matching the callers'
     * (itemPos, pos). Both are recorded in the presenter's params, and refresh-on-resume is turned
     * off here; onActivityResult turns it back on only when a store is returned. The picker starts
     * under request code 1 with a one-SKU request carrying the selected quantity and the current
     * pincode.
     */
    private void loadStorePickUpActivity(int pos, int optionPos) {
        presenter.setRefreshOnResume(false);
        final ShippingItemVOTransform shippingItem = presenter.getResult().getItems().get(pos);
        Intent intent = new Intent(getActivity(), ShopAStoreActivity.class);
        final ArrayList<ShippingAndStoreDetailsRequest.Sku> objects = new ArrayList<>(1);
        objects.add(new ShippingAndStoreDetailsRequest.Sku(shippingItem.getSkuId(), shippingItem.getSelectedQuantity()));
        presenter.getParams().setPositionSelectedForStorePickup(pos);
        presenter.getParams().setShippingOptionPosition(optionPos);
        intent.putExtra("ARGUMENTS", new StorePickUpArguments(null, new ShippingAndStoreDetailsRequest(objects, presenter.getResult().getPincode())));
        startActivityForResult(intent, 1);
    }

    @Override
    public void onEvent(Event e) {
        super.onEvent(e);
        // The cast assumes every event delivered here is a CoreEvent.
        CoreEvent event = (CoreEvent) e;

        if (event.getType().equals("SHIPPING_OPTION_EVENT")) {
            handleShippingOptionEvent(event.getmExtra());
            event.getmExtra().getInt("POSITION");

        } else if (event.getType().equals("ADDRESS_SELECTION_EVENT")) {
            // Both address events carry their payload under RESULT and end in
            // changeAddressIDAndLoad. ADDRESS_UPDATE wraps the address one level deeper, inside
            // UpdateAddressResult.
            AccShippingAddress address = event.getmExtra().getParcelable("RESULT");
            presenter.changeAddressIDAndLoad(address.getAddressId());
        } else if (event.getType().equals("ADDRESS_UPDATE")) {
            UpdateAddressResult address = event.getmExtra().getParcelable("RESULT");
            presenter.changeAddressIDAndLoad(address.getAddress().getAddressId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful results are acted on. Request 1 is the store picker started in
        // loadStorePickUpActivity, and request 2 clears the address id in the request body.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                final Store store = intent.getParcelableExtra("RESULT");
                if (store != null) {
                    // Refresh-on-resume is turned back on only when a store actually comes back. A
                    // null store leaves it false, as loadStorePickUpActivity set it.
                    presenter.updateStorePickupFor(store);
                    presenter.setRefreshOnResume(true);
                }
            } else if (requestCode == 2) {
                presenter.getParams().getRequestBody().setAddressId(null);
            }
        }
    }

    @Override
    protected void initializePresenter() throws java.lang.InstantiationException, IllegalAccessException {
        // Builds the presenter from the ARGUMENTS parcelable. The fragment needs its arguments set
        // before this runs, or getArguments() returns null.
        presenter = new ShippingPresenter(getArguments().getParcelable("ARGUMENTS"));
        presenter.setPicassoTag(getPicassoTag());
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    private void showRemoveConfirmationDialog() {
        // The title comes from the result's remove message. Remove calls cleanUserBag, and Cancel
        // only closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle(presenter.getResult().getRemoveMessage())
                .setMessage("They will be moved to Favourites for future use")
                .setPositiveButton("Remove", (dialog, which) -> {
                    presenter.cleanUserBag();
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    public void setShippingArguments(ShippingFragmentArguments shippingArguments) {
        // Writes straight into the presenter's field, so the presenter must already exist, which
        // means initializePresenter has run.
        presenter.arguments = shippingArguments;
    }

    @Override
    protected boolean hasOptionMenu() {
        return false;
    }

    public ShippingFragment() {
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // Uses the activity's one-shot flag: the value is copied into the presenter and then
        // reset, so later bindings read false unless the activity sets it again.
        presenter.isProceedwithoutCouponClick = ((CheckoutActivity) getActivity()).isproceedwithoutCoupon;
        ((CheckoutActivity) getActivity()).isproceedwithoutCoupon = false;
        NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_CHECKOUT_DEL, null);
    }

    /**
     * Builds a map from the overview's subtotal, coupon fields, discounts, total and shipping
     * cost, plus the bag count and pincode, and passes it to AppsFlyerManager.logEvent together
     * with the given progress label.
     */
    private void logMoEngageEvents(String checkout_progress) {
        Map<String, Object> map = new HashMap<>();
        map.put("Cart_Amount", presenter.getResult().getOverView().subtotal);
        map.put("Coupon_Code_Applied", presenter.getResult().getOverView().isCouponApplied);
        map.put("Coupon_Code_Applied_Name", presenter.getResult().getOverView().couponCode);
        map.put("Quantity", presenter.getResult().getBagCount());
        map.put("Zip_code", presenter.getResult().getPincode());
        map.put("Coupon_Code_Applied_Amount", presenter.getResult().getOverView().discounts);
        map.put("Payable_amount", presenter.getResult().getOverView().total);
        map.put("delivery_charge", presenter.getResult().getOverView().shippingCost);
        AppsFlyerManager.logEvent(map, checkout_progress);
    }
}
