/*
 * Carries a product tile tap through the event dispatcher. The constructor sets the type and
 * position, and the caller fills the remaining fields through setters before dispatching.
 * getStyleId reads from the attached product, so setProduct must come first.
 */
package com.zenroro.b2b.sacnandshop.productloader;

import android.view.View;

import com.zenroro.b2b.core.events.Event;

/**
 * A tap on a product tile: the product, its position and what was asked for (0 open, 2
 * favourite).
 */
public class ProductEvent extends Event {

    private int position;
    /**
     * Says what the tap asked for, as a code; it is 0 unless set.
     */
    private int eventType;
    private boolean favourite;
    private View transitionView;
    private ProductVOTransform product;
    private String action;

    /**
     * Sets only the type and position; the other fields stay at their defaults until their setters
     * are called.
     */
    public ProductEvent(String type, int position) {
        super(type);
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void setTransitionView(View transitionView) {
        this.transitionView = transitionView;
    }

    public ProductVOTransform getProduct() {
        return product;
    }

    public void setProduct(ProductVOTransform product) {
        this.product = product;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Throws a NullPointerException when no product has been set.
     */
    public String getStyleId() {
        return product.getStyleId();
    }
}
