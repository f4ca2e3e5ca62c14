package com.zenroro.b2b.model.orders.returns;

import com.zenroro.b2b.model.BaseResponseModel;

/**
 * Answer of saving a NEFT account: the id the account is kept under (read by ReturnNeftAdapter).
 */
public class ReturnNeftResponse extends BaseResponseModel<ReturnNeftResponse.Data> {

    public static class Data {

        public String id;
    }
}
