/*
 * Registration request body built from an OTP session and the user's details. Only otpDetails and
 * userDetails are set by the constructor. The other fields keep their initial values:
 * registeredWith is fixed to "MBO" and the Object fields stay null. UserDetails has a basic
 * constructor and a social sign-in one that chains to it and adds the social token, provider and
 * email-verified flag.
 */
package com.zenroro.b2b.model.request;

import com.zenroro.b2b.model.myaccount.newaccount.Email;
import com.zenroro.b2b.model.myaccount.newaccount.MobileNumber;

import java.util.List;

public class RegisterRequest {
    private Object address = null;
    private Object preferences = null;
    private Object baseList = null;
    private Object settings = null;
    private String registeredWith = "MBO";
    private Object image = null;
    private Object cart = null;
    private Object favourites = null;
    private Object anniversaries = null;
    private Object attachedWith = null;
    private List<Email> emails;
    private String isEmailVerified;
    private String countryCallingCode;
    private List<MobileNumber> mobileNumbers;
    private OtpDetails otpDetails;
    public UserDetails userDetails;

    public RegisterRequest(OtpDetails otpDetails, UserDetails userDetails) {
        this.otpDetails = otpDetails;
        this.userDetails = userDetails;
    }

    /**
     * Pairs an OTP session id with its passphrase. Both are set once in the constructor and have
     * no getters.
     */
    public static class OtpDetails {
        private String sessionID;
        private String passPhrase;


        public OtpDetails(String sessionID, String passPhrase) {
            this.sessionID = sessionID;
            this.passPhrase = passPhrase;
        }
    }

    public static class UserDetails {
        private String firstName;
        private String middleName;
        private String lastName;
        private String emailId;
        private String gender;
        private boolean isEmailVerified;
        private boolean isMobileNumberVerified;
        private String countryCallingCode;
        private String password;
        private String userType;
        private String mobileNumber;
        private String socialToken;
        private String socialIdentityProvider;

        /**
         * isEmailVerified, socialToken and socialIdentityProvider are left unset here, so they
         * stay false and null.
         */
        public UserDetails(String firstName, String middleName, String lastName, String emailId, String gender,
                           boolean isMobileNumberVerified, String countryCallingCode, String password, String userType, String mobileNumber) {
            this.firstName = firstName;
            this.middleName = middleName;
            this.lastName = lastName;
            this.emailId = emailId;
            this.gender = gender;
            this.isMobileNumberVerified = isMobileNumberVerified;
            this.countryCallingCode = countryCallingCode;
            this.password = password;
            this.userType = userType;
            this.mobileNumber = mobileNumber;
        }

        /**
         * Runs the basic constructor first, then fills the social fields, with socialEmailVerified
         * becoming isEmailVerified.
         */
        public UserDetails(String firstName, String middleName, String lastName, String emailId, String gender,boolean isMobileNumberVerified, String countryCallingCode, String password, String userType, String mobileNumber, String socialToken, String socialIdentityProvider, boolean socialEmailVerified) {
            this(firstName, middleName, lastName, emailId, gender,isMobileNumberVerified, countryCallingCode, password, userType, mobileNumber);
            this.socialToken = socialToken;
            this.socialIdentityProvider = socialIdentityProvider;
            this.isEmailVerified = socialEmailVerified;
        }

        public String getSocialIdentityProvider() {
            return socialIdentityProvider;
        }

        public String getSocialToken() {
            return socialToken;
        }

        public String getEmailId() {
            return emailId;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }
    }
}
