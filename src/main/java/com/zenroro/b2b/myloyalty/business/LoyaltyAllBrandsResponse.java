package com.zenroro.b2b.myloyalty.business;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.ArrayList;

/**
 * Answer of the loyalty brands call: the user's standing with each loyalty brand.
 */
public class LoyaltyAllBrandsResponse extends BaseResponseModel<ArrayList<BrandsLoyaltyItem>> {
}
