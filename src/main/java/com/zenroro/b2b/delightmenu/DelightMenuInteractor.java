/*
 * Turns the cached menu JSON into delight menu rows. The static getInstance keeps a single
 * interactor. The first call constructs it with the given scheduler and subscriber. Later calls
 * only subscribe the new subscriber, so any scheduler they pass goes unused.
 */
package com.zenroro.b2b.delightmenu;

import com.google.gson.Gson;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;

import java.util.List;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Builds the delight menu rows from the menu cached under DELIGHT_PREFERENCE. One instance is kept;
 * each getInstance call runs it again for the given subscriber.
 */
public class DelightMenuInteractor extends AbstractProcessor<List<IDelightVOTransform>, Void> {

    private static DelightMenuInteractor interactor;

    public DelightMenuInteractor(Void param, Scheduler scheduler, Subscriber<List<IDelightVOTransform>> subscriber) {
        super(param, scheduler, subscriber);
    }

    public static DelightMenuInteractor getInstance(Void param, Scheduler scheduler, Subscriber<List<IDelightVOTransform>> subscriber) {
        if (interactor == null) {
            interactor = new DelightMenuInteractor(param, scheduler, subscriber);
        } else {
            interactor.subscribe(subscriber, param);
        }
        return interactor;
    }

    @Override
    protected List<IDelightVOTransform> process(Void param) {
        // A missing preference gives a null string, which Gson turns into a null response. The
        // transformer then receives null data.
        NavTreeResponse response = new Gson().fromJson(
                APPNucleus.getAppPreferences().getString("DELIGHT_PREFERENCE", null), NavTreeResponse.class);
        return new NavTreeTransformer().transform(response != null ? response.getData() : null);
    }
}
