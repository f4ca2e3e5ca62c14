package com.zenroro.b2b.checkout.otp.business;

/**
 * Asks for a loyalty OTP to be sent to the given mobile number.
 */
public class OtpGenerateRequest {

    private String mobileNumber;

    public OtpGenerateRequest(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
