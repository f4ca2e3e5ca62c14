/*
 * Runs the new-arrivals load for NewArrivalsView and feeds the resulting rows to one
 * NewArrivalsAdapter. bindView creates the adapter once and attaches it to each newly bound view.
 * It starts a load of 20 only when there is no result yet and none is running, so a rebind reuses
 * what was loaded. Success hands the transformer's rows to the adapter, while failure hands over a
 * single picture row so the no-results image still shows.
 */
package com.zenroro.b2b.plp.newarrival;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.plp.newarrival.business.NewArrivalInteractor;
import com.zenroro.b2b.plp.newarrival.business.NewArrivalRequest;
import com.zenroro.b2b.plp.newarrival.business.NewArrivalTransformer.NoResultVOTransform;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * Fills the no-results page; when the new arrivals cannot be had it shows the picture alone.
 */
public class NewArrivalsPresenter extends ProcessorPresenter<NewArrivalsView, List<NoResultVOTransform>, NewArrivalRequest, NewArrivalInteractor> {

    /**
     * Kept across view bindings so loaded rows survive a rebind; it is built lazily because it
     * needs the view's context.
     */
    private NewArrivalsAdapter adapter;

    @Override
    public void bindView(NewArrivalsView view) {
        super.bindView(view);
        if (adapter == null) {
            adapter = new NewArrivalsAdapter(view.getView().getContext(), picassoTag);
        }
        view.getContentView().setAdapter(adapter);
        // result and isBusy come from the base presenter; checking both avoids a second request
        // while a load is running or after one has finished.
        if (result == null && !isBusy()) {
            view.showProgress("");
            load(new NewArrivalRequest(20));
        }
    }

    @Override
    protected void createInteractor(NewArrivalRequest request) {
        // The interactor runs on the io scheduler and reports through the base presenter's
        // subscriber.
        interactor = new NewArrivalInteractor(request, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        adapter.setDataprovider(result);
        // The adapter is updated even with no view attached; only hiding the progress needs the
        // view.
        if (didViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    protected void onFail(int errorType, String message) {
        List<NoResultVOTransform> picture = new ArrayList<>();
        // This is the same row the transformer always puts first: view type 1, content type 0, no
        // header, no products.
        picture.add(new NoResultVOTransform(1, 0, null, new ArrayList<>()));
        adapter.setDataprovider(picture);
        if (didViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    protected void retry() {
        // requestParams holds the last request, so a retry repeats the same load of 20.
        load(requestParams);
    }
}
