package com.zenroro.b2b.model.myaccount;

/**
 * Answer of an address-book change that returns no address: the address type and a message.
 */
public class CommonAddressFields {

    public String addressType;
    public String msg;
}
