// Stand-in for Google Play services auth: Google sign-in through the platform's account chooser.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * The sign-in intent is the platform's chooser of Google accounts; the account it hands back
 * (AccountManager.KEY_ACCOUNT_NAME in the result) is the one signed in.
 */
public final class GoogleSignInApi {

    public Intent getSignInIntent(GoogleApiClient client) {
        return AccountManager.newChooseAccountIntent(null, null,
                new String[]{GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE}, null, null, null, null);
    }

    /**
     * A result with no chosen account (the chooser was cancelled) is a failure.
     */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        return new GoogleSignInResult(name == null ? null : new GoogleSignInAccount(name));
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status(ConnectionResult.SUCCESS));
    }
}
