package com.zenroro.b2b.checkout.common;

import android.os.Bundle;

import com.zenroro.b2b.core.events.CoreEvent;

/**
 * Tells the checkout screen which step is showing (1 bag, 2 shipping, 3 payment) and, on the
 * payment step, whether the place-order button shows and is enabled.
 */
public class CheckoutViewStatusEvent extends CoreEvent {

    private int viewMode;
    private boolean showPlaceOrder;
    private boolean enablePlaceOrder;

    public CheckoutViewStatusEvent(String type, Bundle extra) {
        super(type, extra);
    }

    public int getViewMode() {
        return viewMode;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public boolean isShowPlaceOrder() {
        return showPlaceOrder;
    }

    public void setShowPlaceOrder(boolean showPlaceOrder) {
        this.showPlaceOrder = showPlaceOrder;
    }

    public boolean isEnablePlaceOrder() {
        return enablePlaceOrder;
    }

    public void setEnablePlaceOrder(boolean enablePlaceOrder) {
        this.enablePlaceOrder = enablePlaceOrder;
    }
}
