package com.zenroro.b2b.model.myaccount.newaccount;

import com.zenroro.b2b.model.BaseResponseModel;

/**
 * Answer of the account call: the signed-in account.
 */
public class MyAccountResponse extends BaseResponseModel<Data> {
}
