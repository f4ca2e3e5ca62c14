/*
 * An event of type "OFFER_EVENT" that carries a list of offers from its constructor. A single
 * offer and a sub type can be added through setters before it is dispatched.
 */
package com.zenroro.b2b.offers;

import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.plp.business.OfferVOTransform;

import java.util.List;

/**
 * OFFER_EVENT: sub type 1 opens the offers of a product, any other the listing of one offer's
 * products.
 */
public class OfferEvent extends Event {

    private List<OfferVOTransform> offers;
    /**
     * Null unless setOffer is called.
     */
    private OfferVOTransform offer;
    /**
     * Stays 0 until setSubType is called.
     */
    private int subType;

    public OfferEvent(List<OfferVOTransform> offers) {
        super("OFFER_EVENT");
        this.offers = offers;
    }

    public List<OfferVOTransform> getOffers() {
        return offers;
    }

    public void setOffers(List<OfferVOTransform> offers) {
        this.offers = offers;
    }

    public OfferVOTransform getOffer() {
        return offer;
    }

    public void setOffer(OfferVOTransform offer) {
        this.offer = offer;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }
}
