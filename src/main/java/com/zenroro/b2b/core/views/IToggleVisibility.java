package com.zenroro.b2b.core.views;

/**
 * A view part that can be shown and hidden as a whole.
 */
public interface IToggleVisibility {

    void show();

    void hide();
}
