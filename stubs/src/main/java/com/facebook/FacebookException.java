// Stand-in for Facebook login: a login error.
package com.facebook;

/**
 * A failure of the Facebook SDK.
 */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
