package com.zenroro.b2b.model.shipping;

import com.zenroro.b2b.checkout.common.MyBagResponseAbstract;
import com.zenroro.b2b.model.BaseResponseModel;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;

import java.util.HashMap;

/**
 * Answer of the checkout shipping calls: the bag with each line's delivery options, the pincode it
 * was priced for, the shipping address (keyed by its address id) and the payment types allowed.
 */
public class ShippingResponse extends BaseResponseModel<ShippingResponse.Data> {

    public static class Data extends MyBagResponseAbstract<Product> {

        private String pincode;
        private HashMap<String, AccShippingAddress> shippingAddresses;
        private String[] paymentTypes;

        public String getPincode() {
            return pincode;
        }

        public HashMap<String, AccShippingAddress> getShippingAddresses() {
            return shippingAddresses;
        }

        public String[] getPaymentTypes() {
            return paymentTypes;
        }
    }
}
