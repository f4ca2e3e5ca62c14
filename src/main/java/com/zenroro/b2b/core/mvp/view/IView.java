package com.zenroro.b2b.core.mvp.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A screen's view layer: builds its view tree, hands it out, gets the first chance at back and is
 * torn down with its host.
 */
public interface IView {

    void createView(LayoutInflater inflater, ViewGroup container);

    View getView();

    void onDestroyView();

    /**
     * True when the view consumed the back press.
     */
    boolean onBackPressed();
}
