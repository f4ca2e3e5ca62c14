package com.zenroro.b2b.model.request;

/**
 * Body of a password change for the signed-in account.
 */
public class PasswordReset {

    private String newPassword;

    public PasswordReset(String newPassword) {
        this.newPassword = newPassword;
    }
}
