package com.zenroro.b2b.checkout.otp.business.modal;

import com.zenroro.b2b.model.BaseResponseModel;

/**
 * Answer of a wallet OTP request: the state to send back with the OTP.
 */
public class GenarateOtpResponse extends BaseResponseModel<GenarateOtpResponse.Data> {

    public static class Data {
        public String state;
    }
}
