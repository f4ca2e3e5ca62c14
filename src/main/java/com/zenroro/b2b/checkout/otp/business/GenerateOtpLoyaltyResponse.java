package com.zenroro.b2b.checkout.otp.business;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.List;

/**
 * Answer of a loyalty OTP request: the OTP session(s) started.
 */
public class GenerateOtpLoyaltyResponse extends BaseResponseModel<List<GenerateOtpLoyaltyResponse.Data>> {

    public static class Data {

        private String sessionID;

        public String getSessionID() {
            return sessionID;
        }
    }
}
