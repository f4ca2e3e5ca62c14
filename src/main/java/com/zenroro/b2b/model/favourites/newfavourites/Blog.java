/*
 * Fields of a favourite story: its id, title and description, with getters only, beside the shared
 * fields of FavouriteAbstract.
 */
package com.zenroro.b2b.model.favourites.newfavourites;

/**
 * A favourite story (blog).
 */
public class Blog extends MobFavourites.FavouriteAbstract {

    private String blogId;
    private String title;
    private String description;

    public String getBlogId() {
        return blogId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
