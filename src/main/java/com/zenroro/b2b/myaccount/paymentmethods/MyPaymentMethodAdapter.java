/*
 * Inflates my_saved_card_tile for each row, wraps it in a DebitCardView and fills it from the
 * row's CardTransform. The remove button is wired once per holder and reads the holder's current
 * position when clicked, so a recycled holder reports the row it shows now.
 * MyPaymentMethodFragment listens for that event and deletes the card.
 */
package com.zenroro.b2b.myaccount.paymentmethods;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.checkout.payment.cards.CardTransform;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

/**
 * Saved card tiles; the remove button sends REMOVE_CARD_EVENT with the row's POSITION.
 */
public class MyPaymentMethodAdapter extends AILAdapter.RecyclerAdapter<MyPaymentMethodAdapter.CardHolder, CardTransform> {

    /**
     * Public so that listeners such as MyPaymentMethodFragment register for the same string.
     */
    public static final String REMOVE_CARD_EVENT = "REMOVE_CARD_EVENT";

    public MyPaymentMethodAdapter(Context context) {
        super(context);
    }

    @Override
    protected CardHolder createView(ViewGroup parent, int viewType) {
        return new CardHolder(getLayoutInflater().inflate(R.layout.my_saved_card_tile, parent, false));
    }

    @Override
    protected void updateView(CardHolder holder, CardTransform card, int position) {
        holder.cardView.setCardHolderName(card.getCardHoldersName());
        holder.cardView.setCardImage(card.getBankTypeResourceId());
        holder.cardView.setCardNumber(card.getCardNumberMorphed());
        holder.cardView.setValidThru(card.getExpiryText());
    }

    static final class CardHolder extends AILAdapter.ViewHolder {

        final DebitCardView cardView;

        CardHolder(View itemView) {
            super(itemView);
            cardView = new DebitCardView(itemView);
            // Set once per holder; getCurrentPosition is read at click time, not when the listener
            // is created.
            itemView.findViewById(R.id.remove_card).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("POSITION", getCurrentPosition());
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(REMOVE_CARD_EVENT, bundle));
            });
        }
    }
}
