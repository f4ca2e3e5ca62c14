package com.zenroro.b2b.appbase;

import android.os.Parcelable;

import com.zenroro.b2b.core.events.EventHelperAbstract;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.core.mvp.view.ViewStateView;

/**
 * An MViewstatePFragment with an event helper: the helper from getEventHelper exists and listens
 * only while the fragment is resumed, so eventHelper is null in between.
 */
public abstract class MVPFragmentWithEventHelper<VS extends Parcelable, V extends ViewStateView<VS>, P extends BasePresenter<V>, EH extends EventHelperAbstract>
        extends MViewstatePFragment<VS, V, P> {

    protected EH eventHelper;

    protected abstract EH getEventHelper();

    @Override
    public void onResume() {
        super.onResume();
        eventHelper = getEventHelper();
        eventHelper.addEventListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        eventHelper.removeEventListeners();
        eventHelper.destroy();
        eventHelper = null;
    }
}
