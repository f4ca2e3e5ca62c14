// Stand-in for Facebook login: a sign-in through the platform's account chooser.
package com.facebook.login;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/**
 * A login opens the platform's chooser of Facebook accounts for a result. The account it hands
 * back (AccountManager.KEY_ACCOUNT_NAME) gets a token and the callback's onSuccess; a result
 * without one is a cancel.
 */
public class LoginManager {

    public static final String ACCOUNT_TYPE = "com.facebook.auth.login";
    static final int LOGIN_REQUEST_CODE = 0xFB01;

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerHandler(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            if (resultCode == Activity.RESULT_OK && name != null) {
                AccessToken token = new AccessToken("facebook:" + name);
                AccessToken.setCurrentAccessToken(token);
                callback.onSuccess(new LoginResult(token));
            } else {
                callback.onCancel();
            }
            return true;
        });
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        callbackManager.unregisterHandler(LOGIN_REQUEST_CODE);
    }

    /**
     * The permissions asked for are all granted with the account.
     */
    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        Intent chooser = AccountManager.newChooseAccountIntent(null, null,
                new String[]{ACCOUNT_TYPE}, null, null, null, null);
        fragment.startActivityForResult(chooser, LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
