// Stand-in for Facebook login: a successful login.
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * The token the login gave.
 */
public class LoginResult {

    private final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
