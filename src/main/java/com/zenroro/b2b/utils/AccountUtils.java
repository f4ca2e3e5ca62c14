package com.zenroro.b2b.utils;

import com.zenroro.b2b.core.Constants;
import com.zenroro.b2b.model.request.RegisterRequest;

/**
 * Builds the account requests of the sign-up screens.
 */
public class AccountUtils {

    /**
     * The name is split at its first space into first and last name. The OTP details go only
     * with a session id, and then mark the number as verified.
     */
    public static RegisterRequest createRegisterRequest(String name, String email, String phone,
                                                        String password, String gender,
                                                        String sessionID, String passPhrase,
                                                        String socialToken, String socialClient,
                                                        boolean socialEmailVerified) {
        String firstName = name == null ? "" : name.trim();
        String lastName = "";
        int space = firstName.indexOf(' ');
        if (space > 0) {
            lastName = firstName.substring(space + 1).trim();
            firstName = firstName.substring(0, space);
        }
        boolean otpVerified = sessionID != null && !sessionID.isEmpty();
        RegisterRequest.OtpDetails otpDetails =
                otpVerified ? new RegisterRequest.OtpDetails(sessionID, passPhrase) : null;
        RegisterRequest.UserDetails userDetails = new RegisterRequest.UserDetails(firstName, null,
                lastName, email, gender, otpVerified, Constants.COUNTRY_CODE, password,
                com.zenroro.basetemplate.mastertemplate.Constants.USER_TYPE, phone,
                socialToken, socialClient, socialEmailVerified);
        return new RegisterRequest(otpDetails, userDetails);
    }
}
