package com.zenroro.b2b.checkout.payment.upi;

import com.zenroro.b2b.checkout.payment.cards.CVVDialog;

/**
 * Bottom sheet that takes the UPI id to pay with.
 */
public class UPIDialog extends CVVDialog<UPIDialogView> {

    @Override
    public Class<UPIDialogView> getViewClass() {
        return UPIDialogView.class;
    }
}
