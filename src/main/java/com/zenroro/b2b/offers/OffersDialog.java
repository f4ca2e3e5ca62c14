/*
 * A dialog that lists the offers from its arguments in an OffersView. It creates the OffersAdapter
 * only once, so rebinding the view reuses the same data. While bound, it listens for OFFER_EVENT
 * and closes on any such event. It also builds a TnCInteractor over the same offer list, and when
 * that interactor completes the list is refreshed.
 */
package com.zenroro.b2b.offers;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.dialog.MViewDialog;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.plp.business.OfferVOTransform;

import java.util.ArrayList;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class OffersDialog extends MViewDialog<OffersView> implements EventListener {
    TnCInteractor interactor;
    private OffersAdapter adapter;

    @Override
    public Class<OffersView> getViewClass() {
        return OffersView.class;
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener("OFFER_EVENT", this);
    }

    @Override
    protected void onBindView() {
        // The arguments supply the title, its gravity and the offer list under the keys TITLE,
        // TITLE_GRAVITY and ARGUMENTS.
        if (adapter == null) {
            adapter = new OffersAdapter(getContext(), getArguments().getString("TITLE")
                    , getArguments().getInt("TITLE_GRAVITY"));
            adapter.setDataprovider(getArguments().getParcelableArrayList("ARGUMENTS"));
        }
        getview().enebleStichSizeMode();
        getview().promotionsList.setAdapter(adapter);
        APPNucleus.getmDispatcher().addEventListener("OFFER_EVENT", this);
        loadTnC();
    }

    @Override
    public void onEvent(Event event) {
        // Dismisses on every event it receives, whatever the event holds; only OFFER_EVENT is
        // registered.
        dismiss();
    }

    private void loadTnC() {
        final ArrayList<OfferVOTransform> offers = getArguments().getParcelableArrayList("ARGUMENTS");
        // Created at most once per dialog instance; onDestroy clears it.
        if (interactor == null) {
            interactor = new TnCInteractor(offers, Schedulers.io(), new Subscriber<Void>() {
                @Override
                public void onCompleted() {
                    // The null check skips this work once onDestroy has cleared the interactor.
                    if (interactor != null) {
                        interactor.cancel();
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (interactor != null) {
                        interactor.cancel();
                    }
                }

                @Override
                public void onNext(Void aVoid) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        interactor.cancel();
        interactor = null;
    }
}
