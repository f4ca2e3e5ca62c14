/*
 * Request body for the loyalty OTP validate and resend calls, holding phone, session ID and pass
 * phrase.
 */
package com.zenroro.b2b.checkout.otp.business;

public class ValidateLoyaltyOtpRequest {
    private String mobileNumber;
    private String sessionID;
    private String passPhrase;

    ValidateLoyaltyOtpRequest(String phone, String sessionID, String phrase) {
        this.mobileNumber = phone;
        this.sessionID = sessionID;
        this.passPhrase = phrase;
    }

    /**
     * Used for resend; the pass phrase stays null.
     */
    ValidateLoyaltyOtpRequest(String phone, String sessionID) {
        this.mobileNumber = phone;
        this.sessionID = sessionID;
    }
}
