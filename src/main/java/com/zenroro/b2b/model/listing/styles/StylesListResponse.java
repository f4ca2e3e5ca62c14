package com.zenroro.b2b.model.listing.styles;

import com.zenroro.b2b.model.BaseResponseModel;

/**
 * Answer of the listing call: one page of styles with the filters and sorts that apply.
 */
public class StylesListResponse extends BaseResponseModel<Listing> {
}
