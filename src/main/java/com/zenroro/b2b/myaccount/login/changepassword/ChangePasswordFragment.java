/*
 * Hosts the change-password view and presenter. On DONE_EVENT, received only between onResume and
 * onPause, it passes the typed password to the presenter as a PasswordReset, unless a request is
 * still running. All other events go to the base class's onEvent.
 */
package com.zenroro.b2b.myaccount.login.changepassword;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.request.PasswordReset;

/**
 * Change-password screen of the login host: the done action sends the new password, typed twice,
 * for the signed-in account.
 */
public class ChangePasswordFragment extends MViewstatePFragment<LoadingViewState, ChangePasswordView, ChangePasswordPresenter> {

    @Override
    public Class<ChangePasswordView> getViewClass() {
        return ChangePasswordView.class;
    }

    @Override
    public Class<ChangePasswordPresenter> getPresenterClass() {
        return ChangePasswordPresenter.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // Nothing is loaded on entry, so progress is cleared as soon as the view binds.
        getview().hideProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("DONE_EVENT")) {
            // The busy check keeps a repeated DONE_EVENT from sending a second request while the
            // first is pending.
            if (!presenter.isBusy()) {
                getview().showProgressWithoutMessage();
                presenter.load(new PasswordReset(getview().getPasswordView().getValue()));
            }
        } else {
            super.onEvent(event);
        }
    }
}
