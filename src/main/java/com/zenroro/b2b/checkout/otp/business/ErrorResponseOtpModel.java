package com.zenroro.b2b.checkout.otp.business;

/**
 * Error body of a failed loyalty OTP call whose message is an object with a detail text.
 */
public class ErrorResponseOtpModel {

    public Data data;

    public static class Data {
        public Message message;
    }

    public static class Message {
        private String detail;

        public String getDetail() {
            return detail;
        }
    }
}
