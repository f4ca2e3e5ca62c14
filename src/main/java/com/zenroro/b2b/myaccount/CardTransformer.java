/*
 * Turns saved cards into CardTransform items for display and remembers which item ended up
 * selected. It reuses instances from a caller-supplied pool before creating new ones. Each call to
 * transform resets the selection, so getSelectedBank reflects only the most recent call.
 */
package com.zenroro.b2b.myaccount;

import com.zenroro.b2b.checkout.payment.cards.CardTransform;
import com.zenroro.b2b.model.myaccount.newaccount.SavedCard;

import java.util.ArrayList;
import java.util.List;

public class CardTransformer {
    private CardTransform selectedCard;

    public final CardTransform getSelectedBank() {
        return selectedCard;
    }

    /**
     * Returns null when validCards is null or empty, and skips expired cards. Pooled items left
     * over once the valid cards are used up are simply dropped.
     */
    public final List<CardTransform> transform(final List<CardTransform> reuseableCards, final List<SavedCard> validCards) {
        final List<CardTransform> cardTransformList;
        // The copy lets the loop remove pooled items without altering the caller's list.
        final List<CardTransform> reuseableCardsCopy = new ArrayList<>();
        if (reuseableCards != null) {
            reuseableCardsCopy.addAll(reuseableCards);
        }
        selectedCard = null;
        if (validCards == null || validCards.isEmpty()) {
            cardTransformList = null;
        } else {
            cardTransformList = new ArrayList<>(validCards.size());
            CardTransform card;
            int i = 0;
            for (SavedCard savedCard : validCards) {
                if (!savedCard.isExpired()) {
                    card = !reuseableCardsCopy.isEmpty() ?
                            reuseableCardsCopy.remove(0) :
                            new CardTransform(); // not found in reuseable cards, create new
                    card.init(savedCard);
                    cardTransformList.add(card); // now card is no longer reuseable and can be added to list
                    // Because i counts only non-expired cards, the first non-expired card always
                    // matches; a later default card then replaces it as selectedCard. For example,
                    // with [expired A, B, default C], B matches while i is 0, then C becomes
                    // selectedCard.
                    if (savedCard.isDefault() || i == 0) {
                        selectedCard = card; // select the default card, or the first one
                        card.setSelected(true);
                    }
                    card.setBankCode(savedCard.getBankCode());
                    card.setTypeCode(savedCard.getTypeCode());
                    i++;
                }
            }
        }
        return cardTransformList;
    }
}
