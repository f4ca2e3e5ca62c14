package com.zenroro.b2b.exchange_order;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;

/**
 * The exchange screen: the frame ExchangeActivity pushes the size picker into.
 */
public class ExchangeView extends BaseView {

    @Override
    protected int getLayout() {
        return R.layout.exchange_layout;
    }
}
