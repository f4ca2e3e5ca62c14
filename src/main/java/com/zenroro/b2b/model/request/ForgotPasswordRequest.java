package com.zenroro.b2b.model.request;

/**
 * Asks for a password reset link for the given login (email or mobile number).
 */
public class ForgotPasswordRequest {

    private String username;

    public ForgotPasswordRequest(String username) {
        this.username = username;
    }
}
