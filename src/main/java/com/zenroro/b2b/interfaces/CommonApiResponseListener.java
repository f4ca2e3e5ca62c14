package com.zenroro.b2b.interfaces;

/**
 * Told how a call to the server ended: a success, an error answer, or no answer at all.
 */
public interface CommonApiResponseListener {

    void onSuccess();

    void onResponseFail();

    void onFailure();
}
