/*
 * Holds the inputs for one sign-in request in one of two shapes, chosen by the constructor: a
 * username and password with a calling code, or a mobile number with OTP details. The fields that
 * constructor doesn't set stay null. SignInteractor reads them through the getters to pick its
 * call.
 */
package com.zenroro.b2b.myaccount.login.signin.business;

import com.zenroro.b2b.model.request.RegisterRequest;
import com.zenroro.b2b.myaccount.login.sociallogin.userexists.UserExistsRequest;

public class SignInParams {

    private String username;
    private String grant_type;
    private String password;
    private String countryCallingcode;
    private String email;
    private RegisterRequest.OtpDetails otpDetails;
    private UserExistsRequest.MobileNumber mobileNumber;

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Password shape: the mobile number and OTP details stay null, and so does email, so
     * SignInteractor falls back to the username.
     */
    public SignInParams(String grant_type, String username, String password, String countryCallingCode) {
        this.grant_type = grant_type;
        this.username = username;
        this.password = password;
        this.countryCallingcode = countryCallingCode;
    }

    /**
     * OTP shape: username, password and calling code stay null. SignInteractor takes the OTP call
     * only when grant_type equals "otp", ignoring case.
     */
    public SignInParams(String grant_type, UserExistsRequest.MobileNumber mobileNumber, RegisterRequest.OtpDetails otpDetails) {
        this.grant_type = grant_type;
        this.mobileNumber = mobileNumber;
        this.otpDetails = otpDetails;
    }

    public String getGrantType() {
        return grant_type;
    }

    public String getUsername() {
        return username;
    }

    public UserExistsRequest.MobileNumber getMobileNumber() {
        return mobileNumber;
    }

    public RegisterRequest.OtpDetails getOtpDetails() {
        return otpDetails;
    }

}
