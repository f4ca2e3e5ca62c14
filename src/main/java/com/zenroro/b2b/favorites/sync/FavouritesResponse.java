package com.zenroro.b2b.favorites.sync;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.List;

/**
 * Answer of adding favourites: for each element added, its id and the favourite id the server
 * keeps it under.
 */
public class FavouritesResponse extends BaseResponseModel<List<FavouritesItem>> {
}
