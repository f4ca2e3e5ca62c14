package com.zenroro.b2b.core.primitives;

/**
 * A view that can show a loading state, an error (with its error code) and its content.
 */
public interface IProgressView {

    void showProgress(String message);

    void showError(String message, int errorCode);

    void hideProgress();
}
