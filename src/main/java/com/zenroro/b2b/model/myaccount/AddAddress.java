/*
 * Holds an address type, a shipping address and a message in public fields, filled either by the
 * three-argument constructor or set directly after the empty one.
 */
package com.zenroro.b2b.model.myaccount;

import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;

public class AddAddress {

    public String addressType;
    public AccShippingAddress address;
    public String msg;

    public AddAddress(String addressType, AccShippingAddress address,String msg) {
        this.addressType = addressType;
        this.address = address;
        this.msg = msg;
    }

    public AddAddress() {

    }
}
