// Stand-in for Firebase instance id: the result of getInstanceId().
package com.google.firebase.iid;

/**
 * Carries the installation's push token.
 */
public class InstanceIdResult {

    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
