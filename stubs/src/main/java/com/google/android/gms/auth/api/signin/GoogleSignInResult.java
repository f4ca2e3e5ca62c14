// Stand-in for Google Play services auth: the outcome of a sign-in.
package com.google.android.gms.auth.api.signin;

/**
 * Successful when it carries an account.
 */
public final class GoogleSignInResult {

    private final GoogleSignInAccount account;

    GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
