package com.zenroro.b2b.shopastore;

import com.zenroro.b2b.model.BaseResponseModel;
import com.zenroro.b2b.model.storelocator.Store;

import java.util.HashMap;
import java.util.List;

/**
 * Answer of the store pickup call: for each SKU asked about, the stores that can hand it over.
 */
public class StorePickupResponse extends BaseResponseModel<HashMap<String, List<Store>>> {
}
