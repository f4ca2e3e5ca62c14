package com.zenroro.b2b.myaccount.login.sociallogin.userexists;

/**
 * Whether an account already holds the email and the mobile number looked up.
 */
public class UserExistsResponse {

    private boolean emailIdPresent;
    private boolean mobileNumberPresent;

    public boolean isEmailIdPresent() {
        return emailIdPresent;
    }

    public boolean isMobileNumberPresent() {
        return mobileNumberPresent;
    }
}
