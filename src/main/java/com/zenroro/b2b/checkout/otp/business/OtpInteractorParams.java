/*
 * Holds the inputs for one OtpInteractor run. The request type picks the branch in process, and
 * the branches copy the phone, email, OTP, wallet name, state, pass phrase, session ID and amount
 * into request bodies. It is a plain mutable bean with no checks, so an unset field stays null,
 * false or zero.
 */
package com.zenroro.b2b.checkout.otp.business;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OtpInteractorParams {

    /**
     * Values 1 to 5 are the case labels of the switch in OtpInteractor.process. Types 1 and 2 take
     * the plain path in checkSuccess, and the rest get the loyalty error parsing.
     */
    public static final int GENERATE_OTP = 1;
    public static final int VALIDATE_OTP = 2;
    public static final int GENERATE_OTP_LOYALTY = 3;
    public static final int VALIDATE_LOYALTY_OTP = 4;
    public static final int RESEND_LOYALTY_OTP = 5;

    /**
     * SOURCE retention keeps this marker out of the class files, so it places no check on
     * requestType at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestTypes {}

    @RequestTypes
    private int requestType;
    private String otp;
    private String phone;
    private String email;
    private String walletName;
    private String state;
    private String passPhrase;
    /**
     * Sent with VALIDATE_LOYALTY_OTP, and with RESEND_LOYALTY_OTP only when the interactor holds
     * no earlier result.
     */
    private String loyaltySessionID;
    private boolean isResend;
    /**
     * Written by setAmount and read by getAmout; it becomes the amount of the VALIDATE_OTP
     * request.
     */
    private double amout;
    private boolean isSocialType;
    private boolean showPassword;
    private boolean isUserUnverified;

    public void setIsResend(boolean isResend) {
        this.isResend = isResend;
    }

    public boolean isResend() {
        return isResend;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getPhone() {
        return phone;
    }

    public void setShowPassword(boolean showPassword){
        this.showPassword=showPassword;
    }
    public boolean showPassword(){
        return showPassword;
    }
    public void setSocialType(boolean socialType) {
        isSocialType = socialType;
    }

    public boolean isSocialType() {
        return isSocialType;
    }

    public void setPassPhrase(String passPhrase){
        this.passPhrase=passPhrase;
    }
    public String getPassPhrase(){
        return passPhrase;
    }


    public String getLoyaltySessionID() {
        return loyaltySessionID;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getWalletName() {
        return walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public void setLoyaltySessionID(String sessionID) {
        this.loyaltySessionID = sessionID;
    }

    public double getAmout() {
        return amout;
    }

    public void setAmount(double amount) {
        this.amout = amount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setIsUnverifiedUser(boolean isUnverified) {
        this.isUserUnverified = isUnverified;
    }

    public boolean isUserUnverified() {
        return isUserUnverified;
    }
}
