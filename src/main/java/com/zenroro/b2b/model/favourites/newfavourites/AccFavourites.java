package com.zenroro.b2b.model.favourites.newfavourites;

import com.zenroro.b2b.model.BaseResponseModel;

/**
 * Answer of the favourites call: the account's favourite products, brands and stories.
 */
public class AccFavourites extends BaseResponseModel<MobFavourites> {
}
