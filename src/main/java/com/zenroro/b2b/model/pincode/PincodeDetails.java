package com.zenroro.b2b.model.pincode;

/**
 * The city and state a pincode belongs to.
 */
public class PincodeDetails {

    private String city;
    private String state;

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}
