package com.zenroro.b2b.model.favourites.newfavourites;

import com.zenroro.b2b.model.CmsImage;

/**
 * The image of a look: a CMS image (path and size).
 */
public class ShopTheLookImage extends CmsImage {
}
