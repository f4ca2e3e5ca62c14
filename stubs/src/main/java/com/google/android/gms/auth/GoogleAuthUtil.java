// Stand-in for Google Play services auth: hands out an OAuth token for a Google account.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

/**
 * The token for an account is "google:" followed by the account's name (its e-mail), so the
 * backend stand-in can tell whose token it is.
 */
public final class GoogleAuthUtil {

    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, Account account, String scope) {
        return "google:" + account.name;
    }
}
