/*
 * Shows one card row in the payment list and lets the user ask for its CVV. update fills the row
 * from a CardTransform and stores that card in a reused click event. A click on the CVV text or
 * its holder dispatches the event with ENTER_CVV as the request action.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.IToggleVisibility;
import com.zenroro.b2b.myaccount.paymentmethods.DebitCardView;
import com.zenroro.b2b.views.CustomTextView;

public class PaymentCardView extends DebitCardView implements IToggleVisibility {
    public static final String CVV_CLICK_EVENT = "CVV_CLICK_EVENT";
    @BindView(R.id.cvv)
    CustomTextView cvv;
    /**
     * Created once per view. Each update overwrites its DATA entry, so a click carries the card
     * from the latest update.
     */
    private CoreEvent coreEvent = new CoreEvent(CVV_CLICK_EVENT, new Bundle());

    public PaymentCardView(View view) {
        super(view);
    }

    /**
     * Optional lets binding succeed when the layout lacks either id.
     */
    @OnClick({R.id.cvv, R.id.cvv_holder})
    @Optional
    void onCVVClick() {
        coreEvent.getmExtra().putInt("REQUEST_ACTION", CVVDialogArguments.ENTER_CVV);
        APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
    }

    @Override
    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        // GONE also removes the row's space from the layout.
        view.setVisibility(View.GONE);
    }

    public void update(CardTransform cardTransform) {
        coreEvent.getmExtra().putParcelable("DATA", cardTransform);
        setCardHolderName(cardTransform.getCardHoldersName());
        setCardImage(cardTransform.getBankTypeResourceId());
        setCardNumber(cardTransform.getCardNumberMorphed());
        setValidThru(cardTransform.getExpiryText());
    }

    public void updateCVV(String cvvText) {
        cvv.setText(cvvText);
    }
}
