/*
 * Immutable holder for the single email or phone string sent with the forgot-password request.
 */
package com.zenroro.b2b.myaccount.login.forgotpassword.business;

public class ForgotPasswordParams {

    private final String input;

    public String getInput() {
        return input;
    }

    public ForgotPasswordParams(String uMailId) {
        input = uMailId;
    }
}
