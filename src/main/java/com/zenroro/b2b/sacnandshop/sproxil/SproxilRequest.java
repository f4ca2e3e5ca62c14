/*
 * Holds the PIN and phone number for a verification request; only the constructor sets them.
 */
package com.zenroro.b2b.sacnandshop.sproxil;

public class SproxilRequest {

    private String pin;
    private String phoneNo;

    public SproxilRequest( String pin , String phoneNo){
        this.pin = pin;
        this.phoneNo = phoneNo;
    }

    public String getPin() {
        return pin;
    }

    public String getPhoneNo() {
        return phoneNo;
    }
}
