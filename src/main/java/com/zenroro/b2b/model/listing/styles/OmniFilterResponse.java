package com.zenroro.b2b.model.listing.styles;

import java.util.List;

/**
 * Answer of the delivery-option and nearby-store filter calls: the options of that filter.
 */
public class OmniFilterResponse {

    public boolean status;
    public List<FilterItem> data;
}
