package com.zenroro.b2b.checkout.payment.cards.business;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Looks up the card type and issuing bank of a card from its first six digits.
 */
public class CardTypeResolveInteractor extends AbstractProcessor<CardTypeResponse, String> {

    public CardTypeResolveInteractor(String prefix, Scheduler scheduler, Subscriber<CardTypeResponse> subscriber) {
        super(prefix, scheduler, subscriber);
    }

    @Override
    protected CardTypeResponse process(String prefix) throws InteractionException {
        return (CardTypeResponse) execute(APPNucleus.getUiAPIClient().getCardType(prefix)).body();
    }
}
