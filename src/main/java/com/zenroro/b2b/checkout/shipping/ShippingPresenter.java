/*
 * Runs the checkout shipping step. It keeps one ShippingInteractorParams whose request body holds
 * products, per-item shipping methods, address, pincode and coupon. Each user action edits that
 * body, sets the request type (FETCH, UPDATE or REMOVE) and calls load. Results come back as a
 * ShippingTransformVO, which feeds the item adapter through getDataProvider and the header views
 * through updateViews. When ShippingInteractor already holds an interactor, its params and result
 * are reused, so state outlives a recreated presenter. Most actions first reset the product list
 * to null or to a fresh list, so products from an earlier action are not sent again.
 */
package com.zenroro.b2b.checkout.shipping;

import android.os.Bundle;
import android.view.View;

import com.prisarel.lib.facebookeventlogger.FacebookEventLogger;
import com.google.gson.Gson;
import com.zenroro.b2b.checkout.common.BagAbstractPresenter;
import com.zenroro.b2b.checkout.common.BagRequestAbstract;
import com.zenroro.b2b.checkout.common.MyAbstractBagAdapter;
import com.zenroro.b2b.checkout.shipping.business.ShippingInteractor;
import com.zenroro.b2b.checkout.shipping.business.ShippingInteractorParams;
import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;
import com.zenroro.b2b.checkout.shipping.transforms.ShippingItemVOTransform;
import com.zenroro.b2b.checkout.shipping.transforms.ShippingTransformVO;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.shipping.Product;
import com.zenroro.b2b.model.storelocator.Store;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class ShippingPresenter extends BagAbstractPresenter<ShippingFragmentView, ShippingItemVOTransform, ShippingItemAdapter, ShippingTransformVO, ShippingInteractorParams, ShippingInteractor> {

    ShippingFragmentArguments arguments;

    public ShippingInteractorParams getParams() {
        return params;
    }

    @Override
    protected ShippingItemAdapter getAdapter() {
        return new ShippingItemAdapter(getView().getView().getContext(), picassoTag);
    }

    @Override
    public void setPicassoTag(String picassoTag) {
        super.setPicassoTag(picassoTag);
    }

    @Override
    protected List<ShippingItemVOTransform> getDataProvider() {
        // Returns null until a result has arrived. Callers that index into this list assume a
        // result is present.
        return getResult() == null ?
                null : getResult().getItems();
    }

    /**
     * Order matters here. setRequest must build params before getInstance receives them, and
     * setStoreOption must run after params exist, because it writes into the request body.
     */
    public ShippingPresenter(ShippingFragmentArguments arguments) {
        this.arguments = arguments;
        interactor = ShippingInteractor.getInteractor();
        if (interactor == null) {
            setRequest();
            interactor = ShippingInteractor.getInstance(params, Schedulers.io());
        } else {
            params = interactor.getParam();
            result = interactor.getResult();
        }
        setStoreOption();
        params.setCleanBag(false);
    }

    @Override
    protected void createInteractor(ShippingInteractorParams params) {
        interactor.subscribe(getSubscriber(), params);
    }

    /**
     * position is the option index within the item and parent is the item's row. shippingMethods
     * is indexed by parent too, so it must stay in the same order as the items in the data
     * provider.
     */
    public void updateShippingOption(int position, int parent) {
        List<ShippingRequestBody.ShippingMethod> shippingMethods = getParams().getRequestBody().getShippingMethods();
        ShippingItemVOTransform voTransform = getDataProvider().get(parent);
        ShippingRequestBody.ShippingMethod method = shippingMethods.get(parent);
        String shippingMethod = voTransform.
                getDeliveryOptions().
                get(position).
                getType();
        // A reload happens only when the chosen type differs from the item's current method, or
        // when it is STOREPICK, which is always resent because the store may have changed.
        // Choosing the current non-pickup method again sends nothing.
        if (!voTransform.getShippingMethod().equals(shippingMethod) || shippingMethod.equals("STOREPICK")) {
            getParams().getRequestBody().setProducts(null);
            params.setType(BagRequestAbstract.UPDATE);
            method.setShippingMethod(shippingMethod);
            method.setSkuId(voTransform.getSkuId());
            // Any type other than store pickup drops a store id left over from an earlier pickup
            // choice.
            if (!shippingMethod.equals("STOREPICK"))
                method.setStoreId(null);
            load(params);
        }

    }

    /**
     * The store id is set before updateShippingOption because the STOREPICK path keeps it. The
     * item and option indexes must already be stored in params.
     */
    public void updateStorePickupFor(Store store) {
        ShippingRequestBody.ShippingMethod method = getParams().
                getRequestBody().
                getShippingMethods().
                get(params.getPositionSelectedForStorePickup());
        method.setStoreId(store.getFcId());
        updateShippingOption(params.getShippingOptionPosition(), params.getPositionSelectedForStorePickup());
    }

    /**
     * Products are nulled so a pure address change sends no quantity or remove entries.
     */
    public void changeAddressIDAndLoad(String id) {
        getParams().getRequestBody().setProducts(null);
        params.setType(BagRequestAbstract.UPDATE);
        getParams().getRequestBody().setAddressId(id);
        load(params);
    }

    /**
     * DATA is a quantity change, not a new total. For example, with 2 selected and -1, the check 2
     * + -1 = 1 > 0 passes and qty -1 is sent. With 1 selected and -1, the result 0 fails, so the
     * row shows its overflow instead.
     */
    @Override
    protected void updateQuantityForPositionAndLoad(Bundle bundle) {
        int position = bundle.getInt("POSITION");
        ShippingItemVOTransform voTransform = getDataProvider().get(bundle.getInt("POSITION"));
        int value = bundle.getInt("DATA");
        if (voTransform.getSelectedQuantity() + value > 0) {
            ShippingRequestBody.Product product = getProduct();
            product.setQty(value);
            product.setSkuId(voTransform.getSkuId());
            getParams().getRequestBody().getProducts().add(0, product);
            params.setType(BagRequestAbstract.UPDATE);
            load(params);
        } else {
            ((MyAbstractBagAdapter.MyBagViewHolder) getView().
                    getContentView().
                    findViewHolderForAdapterPosition(position)).showOverFlow();
        }
    }

    /**
     * shift is sent as the product's favourite flag along with its sku, product and style ids.
     */
    @Override
    public void removeItem(int position, boolean shift) {
        params.setType(BagRequestAbstract.REMOVE);
        ShippingItemVOTransform voTransform = getDataProvider().get(position);
        ShippingRequestBody.Product product = getProduct();
        product.setSkuId(voTransform.getSkuId());
        product.setFavourite(shift);
        product.setProductId(voTransform.getProductId());
        product.setStyleId(voTransform.getStyleId());
        getParams().getRequestBody().getProducts().add(0, product);
        load(params);
    }

    /**
     * Side effect: replaces the request's product list with a new empty list. Callers add the
     * returned product at index 0, so the request carries exactly one product.
     */
    private ShippingRequestBody.Product getProduct() {
        getParams().
                getRequestBody().
                setProducts(new ArrayList<ShippingRequestBody.Product>(1));
        return new ShippingRequestBody.Product("", 0);
    }

    /**
     * A stored recent coupon makes the first request an UPDATE so the coupon gets applied; without
     * one it is a plain FETCH. setPinCode must stay after params is assigned, since it writes to
     * params.
     */
    private void setRequest() {
        String couponCode = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_COUPON", "");
        params = new ShippingInteractorParams();
        ShippingRequestBody requestBody = new ShippingRequestBody();
        requestBody.setProducts(new ArrayList<ShippingRequestBody.Product>(1));
        requestBody.setShippingMethods(new ArrayList<ShippingRequestBody.ShippingMethod>());
        setPinCode();
        if (couponCode != null && !couponCode.isEmpty()) {
            requestBody.setCouponCode(couponCode);
            params.setType(BagRequestAbstract.UPDATE);
        } else {
            params.setType(BagRequestAbstract.FETCH);
        }
        getParams().setRequestBody(requestBody);
    }

    private void setPinCode() {
        String pincode = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", null);
        // A missing preference becomes "", which is the value hasPincode is later checked against.
        params.setPincode(pincode == null ? "" : pincode);
    }

    /**
     * When destroyInteractor is set, the interactor is torn down and the static holder is cleared.
     * Otherwise only this presenter cancels it and drops its own reference; the static holder is
     * left as it is.
     */
    @Override
    protected void disruptInteractor() {
        if (destroyInteractor) {
            super.disruptInteractor();
            ShippingInteractor.setInteractor(null);
        } else if (interactor != null) {
            interactor.cancel();
            interactor = null;
        }
    }

    @Override
    protected void retry() {
        // Sends params unchanged, so the last request type and body are repeated.
        loadContents(params);
    }

    @Override
    protected void refresh() {
        // A refresh sends no products. It applies any pending store option and re-reads the
        // pincode, which may have changed elsewhere.
        getParams().getRequestBody().setProducts(null);
        setStoreOption();
        params.setType(BagRequestAbstract.UPDATE);
        setPinCode();
        loadContents(getParams());
    }

    @Override
    public void bindView(ShippingFragmentView view) {
        super.bindView(view);
        // When a result was reused from an existing interactor, the header views are filled at
        // once, without waiting for a load.
        if (getResult() != null) {
            updateViews();
        }
    }

    private void updateViews() {
        getView().getPincodeView().setValue(getResult().getPincode());
        getView().getPincodeView().show();
        getView().getAddressView().show();
        getView().showBanner();
        getView().getAddressView().setValue(getResult().getAddressString());
        getView().orderHeader.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onComplete() {
        super.onComplete();
        if (didViewAttached()) {
            updateViews();
            // The checkout analytics event fires only when the view is attached and the result has
            // at least one product.
            if (getResult().getProducts() != null && getResult().getProducts().size() > 0) {
                initiateChekoutFbEvent(getResult().getBagCount(), getResult().getProducts());
            }
        }
        // cleanBag is reset after both success and failure, so a bag-clear request is never sent
        // twice.
        params.setCleanBag(false);
    }

    @Override
    protected void onFail(int code, String message) {
        super.onFail(code, message);
        params.setCleanBag(false);
    }

    /**
     * The pending store option and the pincode are refreshed first. Without a pincode nothing
     * loads: the pincode entry is shown empty, and the address, order header and progress are
     * hidden.
     */
    @Override
    protected void checkStatusAndLoad() {
        setStoreOption();
        setPinCode();
        if(params.hasPincode()) {
            super.checkStatusAndLoad();
        } else {
            getView().addressView.hide();
            getView().pincodeView.show();
            getView().orderHeader.setVisibility(View.GONE);
            getView().hideProgress();
            getView().pincodeView.setValue("");
        }
    }

    /**
     * cleanBag stays true only for this load; onComplete or onFail resets it.
     */
    public void cleanUserBag() {
        params.setCleanBag(true);
        params.setType(BagRequestAbstract.UPDATE);
        load(params);
    }

    /**
     * The fragment arguments are used once and then nulled, so later calls do nothing. The
     * argument's method replaces the store and method of the entry with the same sku. If there is
     * no such entry, or the list is empty, it is appended. Every path switches the request to
     * UPDATE.
     */
    private void setStoreOption() {
        if (arguments != null) {
            List<ShippingRequestBody.ShippingMethod> shippingMethods = getParams().getRequestBody().getShippingMethods();
            if (shippingMethods == null || shippingMethods.isEmpty()) {
                getParams().getRequestBody().getShippingMethods().add(arguments.getMethod());
                params.setType(BagRequestAbstract.UPDATE);
            } else {
                boolean found = false;
                for (ShippingRequestBody.ShippingMethod method : shippingMethods) {
                    if (method.getSkuId().equals(arguments.getMethod().getSkuId())) {
                        method.setStoreId(arguments.getMethod().getStoreId());
                        method.setShippingMethod(arguments.getMethod().getShippingMethod());
                        params.setType(BagRequestAbstract.UPDATE);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    shippingMethods.add(arguments.getMethod());
                    params.setType(BagRequestAbstract.UPDATE);
                }
            }
            arguments = null;
        }
    }


    /**
     * Each product is added as an ean and quantity pair, and the list is serialized to JSON with
     * Gson for fb_content. Content type and payment info are sent as the literal string "null",
     * and the currency is fixed to INR.
     */
    private void initiateChekoutFbEvent(int mBagCount, List<Product> products) {
        List<FacebookEventLogger.JsonObject> cartItems = new ArrayList<>();
        for (Product cartItem : products) {
            cartItems.add(new FacebookEventLogger.JsonObject(cartItem.ean, cartItem.qty));
        }
        Gson gson = new Gson();
        String productIdGson = gson.toJson(cartItems);
        Bundle timeBasedEventBundle = new Bundle();
        timeBasedEventBundle.putInt("fb_num_items", mBagCount);
        timeBasedEventBundle.putString("fb_content_type", "null");
        timeBasedEventBundle.putString("fb_content", productIdGson);
        timeBasedEventBundle.putString("fb_currency", "INR");
        timeBasedEventBundle.putString("fb_payment_info_available", "null");
        FacebookEventLogger.getInstance().addFacebookEventNameWithParms("fb_mobile_initiated_checkout", timeBasedEventBundle);

    }

    @Override
    protected String getEventCategory() {
        return "ckt_ship";
    }
}
