package com.zenroro.b2b.favorites;

import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.favorites.transform.IFavourites;

/**
 * FAVOURITE_INTERACTION_EVENT: a row of a favourites list was acted on. Interaction 1 removes the
 * item, 2 opens it, 3 moves the product to the bag; position is the row's.
 */
public class FavouriteInteractionEvent extends Event {

    private int position;
    private int interactionType;
    private IFavourites item;

    public FavouriteInteractionEvent() {
        super("FAVOURITE_INTERACTION_EVENT");
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public IFavourites getItem() {
        return item;
    }

    public void setItem(IFavourites item) {
        this.item = item;
    }
}
