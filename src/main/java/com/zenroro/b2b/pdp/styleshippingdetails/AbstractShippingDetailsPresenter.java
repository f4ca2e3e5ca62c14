/*
 * Keeps one shipping-and-store request for the shown product and reloads delivery details whenever
 * its pincode, size or quantity changes. updateDetails resets the request and applies the
 * product's selected quantity and size, then the saved pincode. Each of these setters ends in
 * validateRequestAndLoad, which cancels any running interactor and loads only when pincode, size
 * and quantity are all present. Results come back through onComplete or onFail, which touch the
 * view only while it is attached.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.request.ShippingAndStoreDetailsRequest;
import com.zenroro.b2b.pdp.productdetails.ShippingDetailsView;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;

import rx.schedulers.Schedulers;

public abstract class AbstractShippingDetailsPresenter extends ProcessorPresenter<ShippingDetailsView, ShippingDetailsResult, ShippingAndStoreDetailsRequest, ShippingDetailsInteractor> {
    ShippingAndStoreDetailsRequest request;

    ProductVOTransform productVOTransform;
    @Override
    public void bindView(ShippingDetailsView view) {
        super.bindView(view);
        if (request == null) {
            setRequest();
        }
    }

    /**
     * Starts with exactly one sku entry so that the update methods can always write into index 0.
     * Any earlier pincode, size and quantity are dropped.
     */
    private void setRequest() {
        request = new ShippingAndStoreDetailsRequest(null, null);
        request.skus = new ArrayList<>();
        request.skus.add(new ShippingAndStoreDetailsRequest.Sku("", -1));
    }

    @Override
    protected void retry() {

    }

    @Override
    protected void createInteractor(ShippingAndStoreDetailsRequest request) {
        interactor = new ShippingDetailsInteractor(request, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onFail(int errorcode, String message) {
        result = null;
        if (didViewAttached()) {
            getView().showPinCodeError(message, false);
        }
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            getView().show();
            getView().update(result);
        }
    }

    public void updateDetails(ProductVOTransform productVOTransform) {
        this.productVOTransform = productVOTransform;
        // Resetting first keeps the previous product's size and quantity out of this product's
        // request.
        setRequest();
        // For out-of-stock products only the pincode is applied, and the view is disabled.
        getView().setEnabled(productVOTransform.isInStock());
        if (productVOTransform.isInStock()) {
            if (productVOTransform.getStyleInfo().isQuanltitySelected())
                updateQuantities(productVOTransform.getStyleInfo().getSelectedQuantity());
            if (productVOTransform.getStyleInfo().isSizeSelected())
                updateSize(productVOTransform.getStyleInfo().getSelectedSize());
        }
        updatePin();
    }

    public void updateQuantities(SizeVOTransform sizeVO) {
        // The quantity is read from the selected entry's size text. Integer.valueOf throws
        // NumberFormatException if that text is not a whole number; for example, "3" sets all
        // three quantity fields to 3.
        request.skus.get(0).quantity = Integer.valueOf(sizeVO.getSize());
        request.skus.get(0).qty = Integer.valueOf(sizeVO.getSize());
        request.skus.get(0).requiredFcInventory = Integer.valueOf(sizeVO.getSize());
        validateRequestAndLoad();
    }

    public void updateSize(SizeVOTransform sizeVO) {
        request.skus.get(0).skuId = sizeVO.getSku().getSkuId();
        validateRequestAndLoad();

    }

    public void updatePin() {
        // The saved pincode is written to the request even when it is empty, so an empty saved
        // value replaces any pincode set earlier.
        String recentPin = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "");
            request.pincode = recentPin;
            if (recentPin != null && !recentPin.isEmpty()) {
                getView().setPincode(recentPin);
            } else {
                getView().showPinCodeError("", true);
            }
        validateRequestAndLoad();

    }

    public void validateRequestAndLoad() {
        if(interactor!=null)
        {
            // Any running load is cancelled before the new request is checked, even when the
            // request turns out incomplete and nothing new is started.
            interactor.cancel();
        }
        if (request.hasPincode() && request.hasSize() && request.hasQuantity()) {
            getView().showProgress();
            load(request);
        } else {
            // With a pincode but no size, an out-of-stock product gets an empty error while an
            // in-stock one is asked to pick a size. A missing pincode shows nothing here, because
            // updatePin has already shown its error.
            if (!request.hasSize() && request.hasPincode()) {
                if (productVOTransform != null && !productVOTransform.isInStock()) {
                    getView().showPinCodeError("", true);
                } else {
                    getView().showPinCodeError("Please select a size to get delivery options", true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the saved pincode each time the screen resumes, which also reloads the details
        // when size and quantity are already set.
        updatePin();
        APPNucleus.getmDispatcher().addEventListener("PINCODE_VIEW_EVENT", this);

    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("PINCODE_VIEW_EVENT", this);

    }

}
