/*
 * Loads, updates and removes shipping-stage bag items through the UI API client. Each request
 * carries the pincode and request body held in this.param plus the current access token. Results
 * go through ShippingTransformer, and getCachedResult supplies an empty view object when nothing
 * has been loaded yet. In a clean-bag update, items that are sold out, undeliverable or over the
 * available stock get their quantities cut in the request body and their style ids recorded.
 * process clears that record before delegating to the base class, and once the base call returns
 * without throwing, it adds each recorded style to favourites.
 */
package com.zenroro.b2b.checkout.shipping.business;

import android.view.View;

import com.zenroro.b2b.checkout.common.MyBagAbstractInteractor;
import com.zenroro.b2b.checkout.shipping.transforms.ShippingItemVOTransform;
import com.zenroro.b2b.checkout.shipping.transforms.ShippingTransformVO;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.shipping.ShippingResponse;
import com.zenroro.b2b.service.AuthenticationManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class ShippingInteractor extends MyBagAbstractInteractor<ShippingResponse,
        ShippingTransformVO, ShippingInteractorParams, ShippingItemVOTransform, ShippingTransformer> {

    /**
     * Shared instance behind getInstance, getInteractor and setInteractor. getInstance creates one
     * only when the slot is empty, and setInteractor may replace it or set it to null so that the
     * next getInstance builds a new one.
     */
    private static ShippingInteractor interactor;
    /**
     * Style ids gathered by regulateUpdateRequestForCleanBag and read by moveToFavourites. Both
     * process and the regulating method clear it first, so it holds only ids from the current run.
     */
    private List<String> toBeMovedToFavourites = new ArrayList<>();


    public ShippingInteractor(ShippingInteractorParams param, Scheduler executorScheduler, Subscriber<ShippingTransformVO> useCaseCallback) {
        super(param, executorScheduler, useCaseCallback);
    }

    public static final ShippingInteractor getInstance(ShippingInteractorParams param, Scheduler scheduler) {
        // The instance is created without a subscriber; later calls return the existing one and
        // ignore the param and scheduler passed to them.
        if (null == interactor) {
            interactor = new ShippingInteractor(param, scheduler, null);
        }
        return interactor;
    }

    public static  void  setInteractor(ShippingInteractor interactor){
        ShippingInteractor.interactor = interactor;
    }

    public static ShippingInteractor getInteractor(){
        return interactor;
    }


    @Override
    protected Call<ShippingResponse> fetch(ShippingInteractorParams param) throws InteractionException {
        // The pincode comes from the stored this.param, while the promotions flag comes from the
        // argument.
        return APPNucleus.getUiAPIClient().getShippingDetails(this.param.getPincode(),
                AuthenticationManager.getInstance().getAccessToken(),
                true,
                true,
                param.isApplicablePromotions(),
                true);
    }

    @Override
    protected Call<ShippingResponse> update(ShippingInteractorParams param) {
        // Must run before the body is read below, because it rewrites the products list of
        // this.param's request body.
        if (param.isCleanBag()) {
            regulateUpdateRequestForCleanBag();
        }
        return APPNucleus.getUiAPIClient().updateCheckoutItem(this.param.getPincode(),
                this.param.getRequestBody(),
                AuthenticationManager.getInstance().getAccessToken(),
                true,
                true,
                param.isApplicablePromotions(),
                true);
    }

    @Override
    protected Call<ShippingResponse> remove(ShippingInteractorParams param) throws InteractionException {
        return APPNucleus.getUiAPIClient().removeCheckoutItem(this.param.getPincode(),
                this.param.getRequestBody(),
                AuthenticationManager.getInstance().getAccessToken(),
                true,
                true,
                param.isApplicablePromotions());
    }

    @Override
    protected ShippingTransformer getTransformer() {
        // A new transformer on each call, so its params and flag fields start fresh per
        // transformer.
        return new ShippingTransformer();
    }

    @Override
    protected ShippingTransformVO getCachedResult() {
        // Never returns null: before any result exists, callers get a new empty
        // ShippingTransformVO.
        return null != getResult() ?
                getResult() : new ShippingTransformVO();
    }

    /**
     * Needs a non-null getResult(). Sold-out or undeliverable items get the negative of their
     * selected quantity. Items over stock get available minus selected: for example, available 2
     * and selected 5 give -3. Items in neither case are left out of the list.
     */
    private void regulateUpdateRequestForCleanBag() {
        toBeMovedToFavourites.clear();
        List<ShippingRequestBody.Product> list = new ArrayList<>();
        for (ShippingItemVOTransform item : getResult().getItems()) {
            if (item.isSoldOut() || item.noShippingOptionsVisibility == View.VISIBLE) {
                list.add(new ShippingRequestBody.Product(item.getSkuId(), -item.getSelectedQuantity()));
                toBeMovedToFavourites.add(item.getStyleId());
            } else if (item.quantitySpillOverVisibility == View.VISIBLE) {
                list.add(new ShippingRequestBody.Product(item.getSkuId(), item.getAvailableQuantity() - item.getSelectedQuantity()));
                toBeMovedToFavourites.add(item.getStyleId());
            }
            // The list is set only when at least one item qualifies; otherwise the body keeps the
            // products it already had.
            if (!list.isEmpty()) {
                param.getRequestBody().setProducts(list);
            }
        }
    }

    @Override
    protected ShippingTransformVO process(ShippingInteractorParams bagInteractorParams) throws InteractionException {
        // Cleared before the base call so that only ids recorded during this run are moved. If
        // super.process throws, nothing is added to favourites.
        toBeMovedToFavourites.clear();
        ShippingTransformVO result = super.process(bagInteractorParams);
        if (!toBeMovedToFavourites.isEmpty()) {
            moveToFavourites();
        }
        return result;
    }

    private void moveToFavourites() {
        for (String styleId : toBeMovedToFavourites) {
            // Each style is added with the type string "PRODUCT", one repository call per id.
            APPNucleus.getFavouritesRepo(). addToFavourites(styleId, "PRODUCT");
        }
    }


}
