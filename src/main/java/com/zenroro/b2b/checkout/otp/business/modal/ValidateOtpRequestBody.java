package com.zenroro.b2b.checkout.otp.business.modal;

/**
 * Checks a wallet OTP: the amount to pay, the mobile number, the OTP, the wallet and the state the
 * OTP request returned.
 */
public class ValidateOtpRequestBody {

    public double amount;
    public String mobileNumber;
    public String otp;
    public String walletName;
    public String state;
}
