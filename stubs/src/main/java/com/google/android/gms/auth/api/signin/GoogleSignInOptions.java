// Stand-in for Google Play services auth: what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

/**
 * Whether the e-mail is asked for; the account chooser always hands it back here.
 */
public final class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false);

    private final boolean emailRequested;

    private GoogleSignInOptions(boolean emailRequested) {
        this.emailRequested = emailRequested;
    }

    /**
     * Builds options from a base set.
     */
    public static final class Builder {

        private boolean emailRequested;

        public Builder(GoogleSignInOptions base) {
            emailRequested = base.emailRequested;
        }

        public Builder requestEmail() {
            emailRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(emailRequested);
        }
    }
}
