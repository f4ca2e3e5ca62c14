/*
 * Loads, updates and removes bag items through the bag service, choosing on each call between the
 * signed-in user's server bag and a guest bag kept in the local MyBagDb store. Each operation
 * returns a retrofit Call for the base interactor to run, passing along the coupon code and
 * promotions flag from the params. For guests, the whole local product list is sent to getGuestBag
 * so the server builds the bag from it. Guest update and remove first change the local store and
 * then rebuild the request from it; remove reuses fetch for that step. One shared instance is kept
 * in a static field.
 */
package com.zenroro.b2b.checkout.mybag.business;

import com.zenroro.b2b.checkout.common.BagItemAbstract;
import com.zenroro.b2b.checkout.common.MyBagAbstractInteractor;
import com.zenroro.b2b.checkout.mybag.MyBagVOTransform;
import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.db.MyBagDb;
import com.zenroro.b2b.model.mybag.MyBagUpdateRequest;
import com.zenroro.b2b.model.mybag.UpdateProduct;
import com.zenroro.b2b.model.request.RemoveFromBagRequest;
import com.zenroro.b2b.model.request.RemoveItem;
import com.zenroro.b2b.service.AuthenticationManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class MyBagInteractor extends MyBagAbstractInteractor<MyBagResponse, MyBagVOTransform, BagInteractorParams, BagItemAbstract, MyBagTransformer<MyBagResponse,MyBagVOTransform>> {

    /**
     * Shared instance returned by createInstance and getInteractor; it stays null until
     * createInstance or setInteractor is first called.
     */
    private static MyBagInteractor interactor;


    /**
     * Only the first call creates the instance, with a null subscriber. Later calls return the
     * existing one and ignore the new params and scheduler.
     */
    public static MyBagInteractor createInstance( BagInteractorParams params, Scheduler scheduler){
        if (interactor == null) {
            interactor = new MyBagInteractor(params, scheduler, null);
        }
        setInteractor(interactor);
        return interactor;
    }

    public static MyBagInteractor getInteractor() {
        return interactor;
    }

    public static void setInteractor(MyBagInteractor interactor) {
        MyBagInteractor.interactor = interactor;
    }

    public MyBagInteractor( BagInteractorParams params, Scheduler scheduler, Subscriber<MyBagVOTransform> subscriber) {
        super(params, scheduler, subscriber);


    }



    @Override
    protected Call<MyBagResponse> fetch(BagInteractorParams params) throws InteractionException {
        Call<MyBagResponse> myBagResponseCall = null;
        if(AuthenticationManager.getInstance().isLoggedin()){
            myBagResponseCall = APPNucleus.getUiAPIClient().getUserBag(true, true, true,params.getRequestBody().getCouponCode(), params.isApplicablePromotions());
        }else{
            // Every product in the local store goes into the guest request, so an empty store
            // gives an empty product list.
            MyBagUpdateRequest myBagUpdateRequest = new MyBagUpdateRequest(MyBagDb.getInstance(APPNucleus.getAppContext()).getAll());
            if(myBagUpdateRequest.products.size() > 0 ){
                myBagResponseCall = APPNucleus.getUiAPIClient().getGuestBag(myBagUpdateRequest, params.getRequestBody().getCouponCode(), true, params.isApplicablePromotions());
            }else {
                // With no earlier result there is nothing to clear, so an empty guest bag is
                // reported as an InteractionException with code 2. Otherwise fetch returns a null
                // call and empties the cached result below.
                if(result == null)
                    throw new InteractionException("That's Really an empty bag!!",2);
                // Guest bag is empty: clear the cached result instead of calling the service (a new
                // list: the shown one stays as it is until the result is handed over)
                result.setOverView(null);
                result.setItems(new ArrayList<>());
                result.setBagCount(0);
            }
        }

        return myBagResponseCall;
    }

    @Override
    protected Call<MyBagResponse> update(BagInteractorParams params) throws InteractionException {
        Call<MyBagResponse> call = null;

        List<ShippingRequestBody.Product> products = params.getRequestBody().getProducts();



        // Signed-in users: each product in the request body becomes an UpdateProduct, with its
        // quantity converted by Integer.valueOf, and the whole list goes out in one update call.
        // With no products, the bag is simply fetched again.
        if(AuthenticationManager.getInstance().isLoggedin()){
            if (products != null) {
                List<UpdateProduct> updateProducts = new ArrayList<>(products.size());
                for(ShippingRequestBody.Product product : products ) {
                    updateProducts.add(new UpdateProduct(product.getSkuId(), Integer.valueOf(product.getQty()), product.getProductId()));
                }
                MyBagUpdateRequest requestBody;
                requestBody = new MyBagUpdateRequest(updateProducts);
                call = APPNucleus.getUiAPIClient().updateUserbag(requestBody,true,params.getRequestBody().getCouponCode(), true,true, params.isApplicablePromotions());
            }else {
                call = fetch(params);
            }

        }else{
            // Guest: only the first product's quantity is written to the local store, keyed by
            // SKU, and the request is then rebuilt from the full store.
            if (products != null) {
                ShippingRequestBody.Product product = products.get(0);
                if(product != null)
                MyBagDb.getInstance(APPNucleus.getAppContext()).updateQunatity(product.getSkuId(), product.getQty());
            }

            MyBagUpdateRequest myBagUpdateRequest = new MyBagUpdateRequest(MyBagDb.getInstance(APPNucleus.getAppContext()).getAll());
            if(myBagUpdateRequest.products != null && !myBagUpdateRequest.products.isEmpty() ){
                call = APPNucleus.getUiAPIClient().getGuestBag(myBagUpdateRequest, params.getRequestBody().getCouponCode(), true, params.isApplicablePromotions());
            }else {
                // Unlike fetch, an empty guest bag here always throws, whether or not a result is
                // cached.
                throw new InteractionException("That's Really an empty bag!!", 2);
            }
        }


        return call;
    }

    @Override
    protected Call<MyBagResponse> remove(BagInteractorParams params) throws InteractionException {
        Call<MyBagResponse> myBagResponseCall = null;


        List<ShippingRequestBody.Product> products = params.getRequestBody().getProducts();



        // Signed-in users: every product becomes a RemoveItem carrying SKU, style id, product id
        // and favourite flag, and all of them are removed in one call.
        if(AuthenticationManager.getInstance().isLoggedin()) {
            List<RemoveItem> list = new ArrayList<>(products.size());
            for(ShippingRequestBody.Product product : products) {
                list.add(new RemoveItem(product.getSkuId(), product.getStyleId(), product.getProductId(), product.isFavourite()));
            }
            myBagResponseCall = APPNucleus.getUiAPIClient().removeFromUserBag(new RemoveFromBagRequest(list), true, params.getRequestBody().getCouponCode(),params.isApplicablePromotions());
        } else {
            // Guest: only the first product's SKU is deleted locally, then fetch rebuilds the
            // guest request. A bag emptied this way follows fetch's empty-bag handling.
            ShippingRequestBody.Product product = products.get(0);
            MyBagDb.getInstance(APPNucleus.getAppContext()).remove(product.getSkuId());
            myBagResponseCall = fetch(params);
        }




        return myBagResponseCall;
    }

    @Override
    protected MyBagVOTransform getCachedResult() {
        // Falls back to a new empty transform when no result is held yet, so callers never get
        // null; the fallback is not stored.
        return getResult() == null ? new MyBagVOTransform<>() : getResult();
    }


    @Override
    protected MyBagTransformer getTransformer() {
        // Each call makes a new transformer.
        return new MyBagTransformer<>();
    }

}
