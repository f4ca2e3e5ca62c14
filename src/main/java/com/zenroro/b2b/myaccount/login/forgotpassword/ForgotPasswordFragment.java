/*
 * Runs the forgot-password screen by pairing ForgotPasswordView with ForgotPasswordPresenter and
 * pre-filling the input from a "Phone_Number" argument. While resumed it listens on the shared
 * dispatcher for "API_COMPLETE". When a request finishes without the "fail" flag, it reads the
 * presenter's Boolean result and shows a dialog. On success the dialog confirms an email or SMS
 * was sent and dispatches "CLOSE_EVENT" on OK. Otherwise it reports the input as not registered
 * and offers a sign-up navigation.
 */
package com.zenroro.b2b.myaccount.login.forgotpassword;

import android.app.AlertDialog;
import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.myaccount.login.EmailPhoneRegExView;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;

public class ForgotPasswordFragment extends MViewstatePFragment<LoadingViewState, ForgotPasswordView, ForgotPasswordPresenter> {
    @Override
    public Class<ForgotPasswordView> getViewClass() {
        return ForgotPasswordView.class;
    }

    @Override
    public Class<ForgotPasswordPresenter> getPresenterClass() {
        return ForgotPasswordPresenter.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // Progress starts hidden; the presenter shows it again when a "DONE_EVENT" starts a
        // request.
        getview().hideProgress();
        if (getArguments() != null) {
            getview().setInput(getArguments().getString("Phone_Number"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is shown after a one-second delay posted to the fragment's root view, while
        // focus moves to the input at once.
        getView().postDelayed(()->showKeyBoard(),1000);
        getview().emailView.getInput().requestFocus();
        // Registration is paired with removal in onPause, so results that arrive while paused
        // never open a dialog.
        APPNucleus.getmDispatcher().addEventListener("API_COMPLETE", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("API_COMPLETE", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // A failed request carries "fail" and has no result; the presenter has shown its toast.
        if (event.getType().equals("API_COMPLETE")
                && !(event.hasExtra() && ((CoreEvent) event).getmExtra().getBoolean("fail"))) {
            doAfterAPI();
        }
    }

    private void doAfterAPI() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The result is true for a successful response. The interactor passes a 400 through, which
        // arrives here as false and leads to the not-registered branch.
        if (presenter.getResult()) {
            builder.setTitle("Yay!");
            // The message follows the text type detected by the input view, not the login method
            // the interactor computed for the request.
            if (getview().emailView.getTextType()==EmailPhoneRegExView.TextType.email) {
                builder.setMessage("Email sent, please check (kindly check your spam folder as well if you can't find the email).");
            } else {
                builder.setMessage("SMS sent, please check.");
            }
            builder.setPositiveButton("OK", (dialog, which) -> APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null)));
        } else {
            builder.setTitle("Sorry!");
            builder.setMessage(getview().emailView.getValue() + " is not registered with us");
            builder.setPositiveButton("OK", null);
            builder.setNegativeButton("Create Account", (dialog, which) ->{
                CoreEvent event=new CoreEvent("NAVIGATION_EVENT", new Bundle());
                event.getmExtra().putInt("TYPE", LoginActivityArgument.SIGN_UP);
                APPNucleus.getmDispatcher().dispatchEvent(event);
            });
        }
        builder.show();
    }
}
