package com.zenroro.b2b.model.request;

import java.util.List;

/**
 * Body that adds viewed styles to the account's recently viewed list.
 */
public class AddStyleToRecentRequest {

    private List<AddToRecentlViewed> styles;

    public AddStyleToRecentRequest(List<AddToRecentlViewed> styles) {
        this.styles = styles;
    }
}
