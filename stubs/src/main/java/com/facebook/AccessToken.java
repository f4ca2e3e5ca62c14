// Stand-in for Facebook login: the token of the signed-in Facebook account.
package com.facebook;

/**
 * A token is "facebook:" followed by the account's name, so the backend stand-in can tell whose
 * token it is. The current token is the one of the last login, until logOut.
 */
public final class AccessToken {

    private static AccessToken current;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public String getToken() {
        return token;
    }
}
