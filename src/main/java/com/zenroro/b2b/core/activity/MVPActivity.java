/*
 * Adds a presenter to MVActivity: it is created before the view, bound to the view once the view
 * exists, follows the activity's pause and resume, and is unbound, destroyed and cleared during
 * teardown. Subclasses must implement pageRefresh, which runs on network-change events.
 */
package com.zenroro.b2b.core.activity;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.mvp.IPresenterPrimitive;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.core.mvp.view.IView;

public abstract class MVPActivity<V extends IView, P extends BasePresenter<V>> extends MVActivity<V> implements IPresenterPrimitive<V, P> {


    protected P presenter;


    /**
     * Gives the presenter the activity's tag, so work it starts can be grouped with this screen.
     */
    protected final void initializePresenter() throws InstantiationException, IllegalAccessException {
        presenter = getPresenterClass().newInstance();
        presenter.setPicassoTag(getPicassoTag());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Must run before super.onCreate, because that call reaches onViewCreated, which binds
            // the view to this presenter.
            initializePresenter();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onViewCreated(Bundle savedInsatnceState) {
        super.onViewCreated(savedInsatnceState);
        // Binding happens after onBindView, and onCreatePresenter runs only once the presenter has
        // its view.
        presenter.bindView(view);
        onCreatePresenter();
    }

    protected void onCreatePresenter() {

    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
        // Called from MVActivity.onDestroy after the view has been destroyed; the presenter is
        // unbound before onDestroy and then dropped.
        presenter.unBindView();
        presenter.onDestroy();
        presenter = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
        APPNucleus.getmDispatcher().removeEventListener("NETWORK_CHANGE_EVENT", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
        APPNucleus.getmDispatcher().addEventListener("NETWORK_CHANGE_EVENT", this);
    }

    @Override
    protected abstract void pageRefresh();
}
