package com.zenroro.b2b.checkout.otp.business.modal;

import com.zenroro.b2b.checkout.payment.wallet.business.WalletDetails;
import com.zenroro.b2b.model.BaseResponseModel;

/**
 * Answer of a wallet OTP check: whether the OTP was right and the linked wallet.
 */
public class ValidateOtpResponse extends BaseResponseModel<ValidateOtpResponse.Data> {

    public static class Data {
        public WalletDetails walletDetails;
        public boolean otpvaildated;
    }
}
