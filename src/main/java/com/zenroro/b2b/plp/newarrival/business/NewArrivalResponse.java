package com.zenroro.b2b.plp.newarrival.business;

import com.zenroro.b2b.model.BaseResponseModel;
import com.zenroro.b2b.model.listing.styles.StyleItem;

import java.util.List;

/**
 * Answer of the new arrivals call: the newest styles, as many as asked for.
 */
public class NewArrivalResponse extends BaseResponseModel<List<StyleItem>> {
}
