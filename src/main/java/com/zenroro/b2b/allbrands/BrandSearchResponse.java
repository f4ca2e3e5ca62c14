package com.zenroro.b2b.allbrands;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.List;

/**
 * Answer of the store-locator brands call: each parent brand with the legal brand names it
 * covers.
 */
public class BrandSearchResponse extends BaseResponseModel<List<BrandSearchItem>> {
}
