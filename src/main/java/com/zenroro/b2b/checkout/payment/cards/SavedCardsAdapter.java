/*
 * Binds saved cards to rows showing the masked number, the expiry and a checked state. The row
 * holder keeps the card it last showed, and its two click handlers report through the global
 * dispatcher rather than through the adapter. Choosing a card marks it selected and sends
 * CLOSE_EVENT then CARD_SELECTED_EVENT. Removing sends only the row's position, and the listener
 * must look up and delete the card itself.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.myaccount.paymentmethods.MyPaymentMethodAdapter;
import com.zenroro.b2b.plp.PLPAdapter;
import com.zenroro.b2b.views.CustomCheckedTextView;

/**
 * The saved cards to choose from; a tap sends CLOSE_EVENT, then CARD_SELECTED_EVENT with the card
 * under "DATA". Remove sends REMOVE_CARD_EVENT with the row's POSITION.
 */
public class SavedCardsAdapter extends AILAdapter.RecyclerAdapter<SavedCardsAdapter.CardViewHolder, CardTransform> {

    public SavedCardsAdapter(Context context) {
        super(context);
    }

    @Override
    protected CardViewHolder createView(ViewGroup parent, int viewType) {
        return new CardViewHolder(getLayoutInflater().inflate(R.layout.saved_card_item_layout, parent, false));
    }

    @Override
    protected void updateView(CardViewHolder holder, CardTransform card, int position) {
        holder.update(card);
    }

    static final class CardViewHolder extends PLPAdapter.AbstractViewHolder<CardTransform> {

        /**
         * The header is both the label and the tap target for choosing the card.
         */
        private final CustomCheckedTextView header;
        /**
         * Set by update before any click can arrive; the click handlers read this field, so they
         * always act on the card the row currently shows.
         */
        private CardTransform card;

        CardViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.header);
            header.setOnClickListener(v -> {
                // The card object is marked selected before it is parcelled, so the selected flag
                // travels in "DATA".
                card.setSelected(true);
                Bundle bundle = new Bundle();
                bundle.putParcelable("DATA", card);
                // CLOSE_EVENT goes out first, so the open list dialog is dismissed before
                // listeners handle the chosen card.
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CARD_SELECTED_EVENT", bundle));
            });
            itemView.findViewById(R.id.remove_card).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // The position is read when the button is tapped, not when the row was bound.
                bundle.putInt("POSITION", getCurrentPosition());
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(MyPaymentMethodAdapter.REMOVE_CARD_EVENT, bundle));
            });
        }

        @Override
        public void update(CardTransform card) {
            this.card = card;
            // The row text is the masked number, three spaces, then the expiry text.
            header.setText(card.getCardNumberMorphed() + "   " + card.getExpiryText());
            header.setChecked(card.isSelected());
        }
    }
}
