/*
 * Holds the email and the mobile number (split into calling code and number) sent to check whether
 * a user exists. UserExistsPresenter reads getEmailId and getMobileObject to choose the login
 * path, and treats an empty email or a null mobile object as not entered.
 */
package com.zenroro.b2b.myaccount.login.sociallogin.userexists;

public class UserExistsRequest {
    private String emailId;
    private MobileNumber mobileNumber;

    public MobileNumber getMobileObject() {
        return mobileNumber;
    }

    public static class MobileNumber {
        private String countryCallingCode;
        private String mobileNumber;

        public MobileNumber(String countryCallingCode, String mobileNumber) {
            this.countryCallingCode = countryCallingCode;
            this.mobileNumber = mobileNumber;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }
    }

    public String getEmailId() {
        return emailId;
    }

    public UserExistsRequest(String emailId, MobileNumber mobileNumber) {
        this.emailId = emailId;
        this.mobileNumber = mobileNumber;

    }
}
