package com.zenroro.b2b.model.request;

/**
 * One viewed style and when it was viewed ("yyyy-MM-dd HH:mm:ss", GMT).
 */
public class AddToRecentlViewed {

    private String styleId;
    private String timestamp;

    public AddToRecentlViewed(String styleId, String timestamp) {
        this.styleId = styleId;
        this.timestamp = timestamp;
    }
}
