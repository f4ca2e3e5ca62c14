package com.zenroro.b2b.checkout.mybag;

import android.os.Bundle;

import com.zenroro.b2b.checkout.common.BagAbstractPresenter;
import com.zenroro.b2b.checkout.common.BagRequestAbstract;
import com.zenroro.b2b.checkout.common.BagFragmentView;
import com.zenroro.b2b.checkout.common.BagItemAbstract;
import com.zenroro.b2b.checkout.common.BagRequestBodyAbstract;
import com.zenroro.b2b.checkout.common.MyAbstractBagAdapter;
import com.zenroro.b2b.checkout.mybag.business.BagInteractorParams;
import com.zenroro.b2b.checkout.mybag.business.MyBagInteractor;
import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * Presenter of the my bag screen: loads the bag, changes a line's quantity and removes a line or
 * moves it to favourites. Each change sends only that line.
 */
public class MyBagPresenter extends BagAbstractPresenter<BagFragmentView, BagItemAbstract, MyBagAdapter, MyBagVOTransform, BagInteractorParams, MyBagInteractor> {

    /**
     * A kept interactor (after a login round trip) brings back its params and result; otherwise
     * the first load fetches the bag with the last coupon.
     */
    public MyBagPresenter() {
        interactor = MyBagInteractor.getInteractor();
        if (interactor == null || interactor.getParam() == null) {
            params = new BagInteractorParams();
            params.setRequestBody(new BagRequestBodyAbstract<List<ShippingRequestBody.Product>>());
            setCouponCode();
            params.setType(BagRequestAbstract.FETCH);
            interactor = MyBagInteractor.createInstance(params, Schedulers.io());
        } else {
            params = interactor.getParam();
            result = interactor.getResult();
        }
    }

    @Override
    protected void createInteractor(BagInteractorParams params) {
        interactor.subscribe(getSubscriber(), params);
    }

    @Override
    protected MyBagAdapter getAdapter() {
        return new MyBagAdapter(getView().getView().getContext(), picassoTag);
    }

    @Override
    protected List<BagItemAbstract> getDataProvider() {
        return getResult() == null ? null : getResult().getItems();
    }

    /**
     * DATA is the change (+1 or -1); a change that would leave less than one opens the line's
     * remove menu instead.
     */
    @Override
    protected void updateQuantityForPositionAndLoad(Bundle bundle) {
        int position = bundle.getInt("POSITION");
        BagItemAbstract item = getDataProvider().get(position);
        int value = bundle.getInt("DATA");
        if (item.getSelectedQuantity() + value > 0) {
            ArrayList<ShippingRequestBody.Product> products = new ArrayList<>(1);
            products.add(new ShippingRequestBody.Product(item.getSkuId(), value, item.getProductId(), null));
            params.getRequestBody().setProducts(products);
            params.setType(BagRequestAbstract.UPDATE);
            load(params);
        } else {
            ((MyAbstractBagAdapter.MyBagViewHolder) getView().getContentView()
                    .findViewHolderForAdapterPosition(position)).showOverFlow();
        }
    }

    @Override
    public void removeItem(int position, boolean moveToFav) {
        BagItemAbstract item = getDataProvider().get(position);
        ArrayList<ShippingRequestBody.Product> products = new ArrayList<>(1);
        products.add(new ShippingRequestBody.Product(item.getSkuId(), item.getStyleId(), item.getProductId(), moveToFav));
        params.getRequestBody().setProducts(products);
        params.setType(BagRequestAbstract.REMOVE);
        load(params);
    }

    @Override
    protected void retry() {
        loadContents(params);
    }

    @Override
    protected void disruptInteractor() {
        // Kept alive (only cancelled) while a login started from the bag is open.
        if (destroyInteractor) {
            super.disruptInteractor();
            MyBagInteractor.setInteractor(null);
        } else if (interactor != null) {
            interactor.cancel();
            interactor = null;
        }
    }

    @Override
    protected String getEventCategory() {
        return "bag";
    }
}
