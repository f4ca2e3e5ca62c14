/*
 * Gives the view-state fragment a presenter of type P, created by reflection in onCreate and
 * forwarded the bind, pause, resume and destroy calls. It also sets the host activity's window to
 * resize for the soft keyboard. While resumed, it listens for "NETWORK_CHANGE_EVENT" on the app
 * dispatcher and answers each such event with the overridable pageRefresh hook.
 */
package com.zenroro.b2b.core.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.WindowManager;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.mvp.IPresenterPrimitive;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.core.mvp.view.ViewStateView;

public abstract class MViewstatePFragment<VS extends Parcelable, V extends ViewStateView<VS>, P extends BasePresenter<V>>
        extends MviewStateFragment<VS, V> implements IPresenterPrimitive<V, P> {
    protected P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initializePresenter();
        } catch (Exception e) {
            throw new Error(e.getMessage());
        }
        // Applies to the whole activity window, not just this fragment, and needs the fragment to
        // be attached when onCreate runs.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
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

    /**
     * Not final, unlike the dialog variant, so a subclass may replace these steps; the tag should
     * still reach the presenter before onCreatePresenter.
     */
    protected void initializePresenter() throws java.lang.InstantiationException, IllegalAccessException {
        presenter = getPresenterClass().newInstance();
        presenter.setPicassoTag(getPicassoTag());
        onCreatePresenter();

    }


    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        // Removing here pairs with the add in onResume, so pageRefresh fires only while the
        // fragment is resumed.
        APPNucleus.getmDispatcher().removeEventListener("NETWORK_CHANGE_EVENT", this);

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        APPNucleus.getmDispatcher().addEventListener("NETWORK_CHANGE_EVENT", this);
    }

    protected void pageRefresh() {
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Superclass handling runs first; only the network event type leads to pageRefresh.
        if (event.getType().equals("NETWORK_CHANGE_EVENT")) {
            pageRefresh();
        }
    }


}
