/*
 * Collects a new password and sends it, with the token and type from the fragment arguments, to
 * ResetPasswordPresenter, then shows the result in a dialog. While resumed, the fragment listens
 * on the shared dispatcher for two events: a done event starts the request, and a request-complete
 * event carries the result bundle. onPause removes both listeners so a hidden fragment does not
 * react. The dialog's button sends a navigation event that either opens the login screen or
 * restarts the forgot-password flow.
 */
package com.zenroro.b2b.myaccount.login.resetpassword;

import android.app.AlertDialog;
import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.myaccount.login.changepassword.ChangePasswordView;
import com.zenroro.b2b.myaccount.login.resetpassword.business.ResetPasswordParams;

public class ResetPasswordFragment extends MViewstatePFragment<LoadingViewState, ChangePasswordView, ResetPasswordPresenter> {
    @Override
    public Class<ChangePasswordView> getViewClass() {
        return ChangePasswordView.class;
    }

    @Override
    public Class<ResetPasswordPresenter> getPresenterClass() {
        return ResetPasswordPresenter.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // The progress indicator starts hidden and is shown again only when a reset request is
        // sent.
        getview().hideProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("RESET_PASSWORD_REQUEST_COMPLETE_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("RESET_PASSWORD_REQUEST_COMPLETE_EVENT", this);
        getview().getPasswordView().getInput().requestFocus();
        // Focus moves to the password input first. The keyboard then opens after a one-second
        // delay, posted on the fragment's root view.
        getView().postDelayed(() -> showKeyBoard(), 1000);

    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("DONE_EVENT")) {
            // A busy presenter means a request is already running, so repeated done events are
            // ignored instead of starting a second request.
            if (!presenter.isBusy()) {
                getview().showProgressWithoutMessage();
                presenter.load(new ResetPasswordParams(getview().getPasswordView().getValue(),
                        getArguments().getString("DATA"),
                        getArguments().getString("TYPE")));
            }
        } else if (event.getType().equals("RESET_PASSWORD_REQUEST_COMPLETE_EVENT")) {
            // The complete event must be a CoreEvent whose extras hold RESULT and TITLE, and may
            // hold DATA.
            CoreEvent coreEvent = (CoreEvent) event;
            showConfirmationDialog(coreEvent.getmExtra());
        } else {
            super.onEvent(event);
        }
    }

    private void showConfirmationDialog(Bundle extra) {
        boolean success = extra.getBoolean("RESULT");
        String message = extra.getString("TITLE");
        final String email = extra.getString("DATA", "");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(success ? "Yay!" : "Sorry!");
        builder.setMessage(message);
        // On success the button reads Login and navigates to type 6. On failure it reads Forgot
        // Password and navigates to type 3. Both open as a root screen and carry the email, which
        // is an empty string when DATA is absent.
        builder.setPositiveButton((success ? "Login" : "Forgot Password"), (dialogInterface, i) -> {
            CoreEvent coreEvent = new CoreEvent("NAVIGATION_EVENT", new Bundle());
            coreEvent.getmExtra().putInt("TYPE", success ? 6 : 3);
            coreEvent.getmExtra().putBoolean("IS_ROOT", true);
            coreEvent.getmExtra().putString("EMAIL", email);
            APPNucleus.getmDispatcher().dispatchEvent(coreEvent);

        });
        builder.show();
    }
}
