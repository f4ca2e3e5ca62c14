package com.zenroro.b2b.checkout.payment.transforms;

import com.zenroro.b2b.core.mvp.view.IViewType;

/**
 * The amount row at the top of the payment list (view type 5).
 */
public class AmountListItem implements IViewType {

    private final String title;
    private final String value;

    public AmountListItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int getViewType() {
        return PaymentListTransformAbstract.AMOUNT;
    }
}
