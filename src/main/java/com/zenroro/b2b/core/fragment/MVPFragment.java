/*
 * Adds a presenter of type P to the view-hosting fragment base. The presenter is created by
 * reflection in onCreate, is bound and unbound through the onBindView and onUnbindView hooks, and
 * hears of pause and resume after the superclass call. It is destroyed and cleared in onDestroy,
 * so it lives from fragment creation to destruction.
 */
package com.zenroro.b2b.core.fragment;

import android.os.Bundle;

import com.zenroro.b2b.core.mvp.IPresenterPrimitive;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.core.mvp.view.IView;

public abstract class MVPFragment<V extends IView, P extends BasePresenter<V>>
        extends MVFragment<V> implements IPresenterPrimitive<V, P> {
    protected P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initializePresenter();
        } catch (Exception e) {
            // A creation failure surfaces as an Error that carries only the exception message.
            throw new Error(e.getMessage());
        }
    }

    @Override
    protected void onBindView() {
        presenter.bindView(view);
    }

    @Override
    protected void onUnbindView() {
        presenter.unBindView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        presenter = null;
    }

    protected void onCreatePresenter() {

    }

    protected final void initializePresenter() throws java.lang.InstantiationException, IllegalAccessException {
        presenter = getPresenterClass().newInstance();
        // The tag reaches the presenter before onCreatePresenter, so subclass setup in that hook
        // already sees it.
        presenter.setPicassoTag(getPicassoTag());
        onCreatePresenter();

    }


    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();

    }
}
