/*
 * Drives the favourites screen's load: createInteractor runs FavouritesLoadInteractor on the io
 * scheduler with this presenter's subscriber, and onComplete hides the progress and broadcasts the
 * result. retry reloads with the params of the last request, and bindView applies the subclass's
 * tab visibility each time a view binds.
 */
package com.zenroro.b2b.favorites.transform;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.favorites.FavouriteActivityView;

import rx.schedulers.Schedulers;

/**
 * Loads the favourites screen's lists and hands them on with FAVOURITE_LOAD_FINISHED under DATA;
 * the subclass says whether the tab strip shows.
 */
public abstract class AbstractFavouritePresenter extends ProcessorPresenter<FavouriteActivityView, FavouritesVOTransform, Object, FavouritesLoadInteractor> {

    protected abstract int tabLayoutVisibility();

    @Override
    public void bindView(FavouriteActivityView view) {
        super.bindView(view);
        view.tabLayout.setVisibility(tabLayoutVisibility());
    }

    @Override
    protected void createInteractor(Object params) {
        interactor = new FavouritesLoadInteractor(params, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        // The progress is hidden only while a view is attached, but the event below is sent either
        // way, so listeners still get the loaded lists.
        if (didViewAttached()) {
            getView().hideProgress();
        }
        dispatchLoadCompleteEvent();
    }

    public void dispatchLoadCompleteEvent() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", getResult());
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("FAVOURITE_LOAD_FINISHED", bundle));
    }

    @Override
    protected void retry() {
        load(requestParams);
    }
}
