/*
 * A response model whose data carries a list of promotionsTnC strings.
 */
package com.zenroro.b2b.offers;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.List;

public class TnCResponse extends BaseResponseModel<TnCResponse.Data> {

    public static final class Data {
        public List<String> promotionsTnC;
    }
}
