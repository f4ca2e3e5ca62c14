/*
 * Builds a list of the offers that have a name, then asks the server for the terms of all those
 * names in one request. The answer is matched to the named offers by position. The terms and the
 * link visibility are written onto the offer objects passed in, so the caller sees the change on
 * its own list and the Void result carries nothing.
 */
package com.zenroro.b2b.offers;

import android.view.View;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.plp.business.OfferVOTransform;

import java.util.ArrayList;
import java.util.List;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Fetches the terms of the offers that have a name, in their order, and shows each offer's
 * terms link once it has terms.
 */
public class TnCInteractor extends AbstractProcessor<Void, ArrayList<OfferVOTransform>> {

    public TnCInteractor(ArrayList<OfferVOTransform> offers, Scheduler scheduler, Subscriber<Void> subscriber) {
        super(offers, scheduler, subscriber);
    }

    @Override
    protected Void process(ArrayList<OfferVOTransform> offers) throws InteractionException {
        // named and names grow together, so index i of the request matches the offer at index i.
        // For example, offers A, unnamed, B send [A, B], and the first term goes to A.
        List<OfferVOTransform> named = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (OfferVOTransform offer : offers) {
            if (offer.getName() != null) {
                named.add(offer);
                names.add(offer.getName());
            }
        }
        // One request covers every named offer, and it is sent even when no offer has a name.
        TnCResponse response = (TnCResponse) execute(APPNucleus.getUiAPIClient().getTnCForOffers(new TnCRequestBody(names))).body();
        if (response != null && response.getData() != null && response.getData().promotionsTnC != null) {
            // Pairs stop at the shorter list. With three named offers and two terms, the third
            // offer is left unchanged.
            for (int i = 0; i < named.size() && i < response.getData().promotionsTnC.size(); i++) {
                named.get(i).setTnc(response.getData().promotionsTnC.get(i));
                // Visibility is worked out after setTnc, so it follows the terms just stored.
                named.get(i).tncVisibility = named.get(i).hasTnC() ? View.VISIBLE : View.GONE;
            }
        }
        return null;
    }
}
