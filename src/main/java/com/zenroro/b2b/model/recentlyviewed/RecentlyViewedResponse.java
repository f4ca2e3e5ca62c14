package com.zenroro.b2b.model.recentlyviewed;

import com.zenroro.b2b.model.BaseResponseModel;
import com.zenroro.b2b.model.listing.styles.StyleItem;

import java.util.List;

/**
 * Answer of the product strip calls (recently viewed, similar products, product carousels): the
 * styles to show.
 */
public class RecentlyViewedResponse extends BaseResponseModel<List<StyleItem>> {

    public boolean hasItems() {
        return data != null && !data.isEmpty();
    }
}
