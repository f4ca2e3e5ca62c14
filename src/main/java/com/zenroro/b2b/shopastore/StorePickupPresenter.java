/*
 * Runs the store list screen. It creates a StorePickUpInteractor on the io scheduler with this
 * presenter's subscriber. On completion it hides progress, fills the list, sizes the view, draws
 * map markers and broadcasts VIEW_OBJECTS_READY_EVENT. Error code 2 shows an empty state, and any
 * other error shows a message and cancels the interactor.
 */
package com.zenroro.b2b.shopastore;

import androidx.annotation.IntDef;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import rx.schedulers.Schedulers;

public class StorePickupPresenter extends ProcessorPresenter<ShopAStoreView, List<StoreVOTransform>, StorePickUpArguments, StorePickUpInteractor> {

    /**
     * The two mode values stored in StorePickUpArguments.viewType. The ViewTypes annotation
     * restricts annotated int values to these at lint time.
     */
    public static final int STORE_PICKUP = 12;
    public static final int SHOP_A_STORE = 13;
    StoreAdapter adapter;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STORE_PICKUP, SHOP_A_STORE})
    public @interface ViewTypes {
    }

    @Override
    protected void createInteractor(StorePickUpArguments args) {
        interactor = new StorePickUpInteractor(args, Schedulers.io(), getSubscriber());
    }


    public static final String VIEW_OBJECTS_READY_EVENT = "VIEW_OBJECTS_READY_EVENT";

    /**
     * The first call creates the adapter and attaches it to the recycler view. Later calls reuse
     * it and scroll back to the top when the list is non-empty, so the nearest store is shown
     * first.
     */
    private void loadAdapter(List<StoreVOTransform> result) {
        if (adapter == null) {
            adapter = new StoreAdapter(getView().getContentView().getContext());
            adapter.setDataprovider(result);
            getView().recyclerView.setAdapter(adapter);
        } else {
            adapter.setDataprovider(result);
            if(result.size() > 0) {
                getView().recyclerView.scrollToPosition(0);
            }
        }
        getView().resetViewAttr(getResult().size());
        getView().drawMarkers(getResult());

    }

    @Override
    protected void onFail(int errorCode, String error) {
        // Returns before touching the view when none is attached.
        if (!didViewAttached()) {
            return;
        }

        // 2: no stores found
        if (errorCode != 2) {
            getView().showError(error, errorCode);
            interactor.cancel();
        } else {
            // Code 2 means no stores were found: progress is hidden and the view is reset for zero
            // items, with no error shown.
            getView().hideProgress();
            getView().resetViewAttr(0);
        }
    }

    @Override
    protected void onComplete() {
        if (getView() != null) {
            getView().hideProgress();
            loadAdapter(interactor.getResult());
            CoreEvent coreEvent = new CoreEvent(VIEW_OBJECTS_READY_EVENT, null);
            // Dispatched only when a view is present and after the list and markers are drawn; the
            // event carries no payload.
            APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
        }
    }

    @Override
    protected void retry() {
        //do nothing
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the interactor reference after the base class has run its cleanup.
        interactor = null;
    }
}
