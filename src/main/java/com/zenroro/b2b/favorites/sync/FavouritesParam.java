package com.zenroro.b2b.favorites.sync;

/**
 * One queued favourite change, keyed by the element's id: status true adds it, false removes it.
 * The type (PRODUCT, BRAND or STORIES) picks the server path; a remove also carries the favourite
 * id the server keeps the element under.
 */
public class FavouritesParam {

    private final String id;
    private boolean status;
    private String type;
    private String favouritesId;
    private String accessToken;

    public FavouritesParam(String id, boolean status, String accessToken) {
        this.id = id;
        this.status = status;
        this.accessToken = accessToken;
    }

    public String getId() {
        return id;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFavouritesId() {
        return favouritesId;
    }

    public void setFavouritesId(String favouritesId) {
        this.favouritesId = favouritesId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
