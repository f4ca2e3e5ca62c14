package com.zenroro.b2b.myaccount.login.resetpassword.business;

/**
 * Carries the new password, the reset token and the reset type from the fragment's arguments to
 * the interactor. The interactor passes the whole object to the API client's reset call.
 */
public class ResetPasswordParams {

    private final String newPassword;
    private final String token;
    private String type;

    public String getPassword() {
        return newPassword;
    }

    public String getType() {
        return type;
    }

    public String getToken() {
        return token;
    }

    public ResetPasswordParams(String password, String token, String type) {
        this.newPassword = password;
        this.token = token;
        this.type = type;
    }
}
