package com.zenroro.b2b.pdp.productdetails;

import android.os.Bundle;
import android.view.View;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.views.BaseView;

/**
 * One delivery option row; a tap sends its event, whose extras the subclass fills.
 */
public abstract class AbstractDeliveryOptionsView extends BaseView {

    protected final CoreEvent event = new CoreEvent("DELIVERY_OPTION_CLICK_EVENT", new Bundle());

    public AbstractDeliveryOptionsView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
