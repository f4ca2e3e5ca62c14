package com.zenroro.b2b.model.favourites;

/**
 * A story (blog) to add to the account's favourites.
 */
public class Blog {

    private String blogId;

    public Blog(String blogId) {
        this.blogId = blogId;
    }
}
