package com.zenroro.b2b.deliverycharges.business;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.List;

/**
 * Answer of the delivery charges call: the charge rules, each a heading with its lines of text.
 */
public class DeliveryChargesResponse extends BaseResponseModel<List<DeliveryChargesResponse.Charge>> {

    public static class Charge {

        private String title;
        private List<String> descriptions;

        public String getTitle() {
            return title;
        }

        public List<String> getDescriptions() {
            return descriptions;
        }
    }
}
