/*
 * Immutable request to delete a saved card, holding its token, pgCode and a position, of which
 * only position has a getter.
 */
package com.zenroro.b2b.model.request;

public class DeleteSavedCardRequest {
    final String cardToken;
    final String pgCode;
    final int position;

    public int getPosition() {
        return position;
    }

    public DeleteSavedCardRequest(String cardToken, String pgCode, int position) {
        this.cardToken = cardToken;
        this.pgCode = pgCode;
        this.position = position;
    }
}
