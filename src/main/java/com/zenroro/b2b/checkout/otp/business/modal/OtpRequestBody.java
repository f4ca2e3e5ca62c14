package com.zenroro.b2b.checkout.otp.business.modal;

/**
 * Asks for a wallet OTP for the account's email and mobile number.
 */
public class OtpRequestBody {

    public String emailId;
    public String mobileNumber;
}
