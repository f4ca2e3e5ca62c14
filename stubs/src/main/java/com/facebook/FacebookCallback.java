// Stand-in for Facebook login: hears how a login ended.
package com.facebook;

/**
 * Success with a result, a cancel, or an error.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
