// Stand-in for Google Play services auth: a signed-in Google account.
package com.google.android.gms.auth.api.signin;

/**
 * The account's e-mail.
 */
public final class GoogleSignInAccount {

    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
