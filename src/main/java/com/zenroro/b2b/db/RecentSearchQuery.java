package com.zenroro.b2b.db;

/**
 * One remembered search: the text typed and, when there was one, the listing request it ran as
 * JSON.
 */
public class RecentSearchQuery {

    private final String freeText;
    private final String request;

    public RecentSearchQuery(String freeText, String request) {
        this.freeText = freeText;
        this.request = request;
    }

    public String getFreeText() {
        return freeText;
    }

    public String getRequest() {
        return request;
    }
}
