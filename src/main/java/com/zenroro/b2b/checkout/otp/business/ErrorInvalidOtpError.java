package com.zenroro.b2b.checkout.otp.business;

/**
 * Error body of a failed loyalty OTP call whose message is plain text, such as a wrong OTP.
 */
public class ErrorInvalidOtpError {

    public Data data;

    public static class Data {
        public String message;
    }
}
