/*
 * Reads MyInformationArguments from the ARGUMENTS bundle entry when the view binds and draws them
 * through showInfo; there is no presenter and no server load. Edits and button taps arrive as
 * dispatcher events while the fragment is resumed. A name edit changes the UserInfo held in the
 * arguments before the request goes out, and the reply either keeps the new name or puts the old
 * one back.
 */
package com.zenroro.b2b.myaccount.information;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewStateDialogFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.model.myaccount.newaccount.UserInfo;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.service.AuthenticationManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * My Information dialog of My Account: shows the name, e-mail and phone of its MyInformationArguments,
 * saves an edited first name with updateUserInfo (then FIRST_NAME_UPDATE carries it under RESULT)
 * and opens the change-password screen.
 */
public class MyInformationFragment extends MViewStateDialogFragment<LoadingViewState, MyInformationView> {

    /**
     * Set in onBindView. Its UserInfo is the object that saveName edits and sends.
     */
    private MyInformationArguments arguments;

    @Override
    public Class<MyInformationView> getViewClass() {
        return MyInformationView.class;
    }

    @Override
    protected void onBindView() {
        // Read again on each bind, before showInfo uses it.
        arguments = getArguments().getParcelable("ARGUMENTS");
        // Nothing is loaded, so the progress state is cleared straight away.
        getview().hideProgress();
        showInfo();
    }

    @Override
    protected void onUnbindView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // These listeners are removed again in onPause, so events are handled only while the
        // fragment is resumed.
        APPNucleus.getmDispatcher().addEventListener(MyInformationView.EDIT_NAME_EVENT, this);
        APPNucleus.getmDispatcher().addEventListener(MyInformationView.EDIT_PASSWORD_EVENT, this);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener(MyInformationView.EDIT_NAME_EVENT, this);
        APPNucleus.getmDispatcher().removeEventListener(MyInformationView.EDIT_PASSWORD_EVENT, this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case MyInformationView.EDIT_NAME_EVENT:
                // The edited text arrives under the DATA key of the view's event.
                saveName(((CoreEvent) event).getmExtra().getString("DATA"));
                break;
            case MyInformationView.EDIT_PASSWORD_EVENT:
                // Changing the password happens in the login activity, started in its
                // CHANGE_PASSWORD mode with LOGIN_NORMAL.
                AppFactory.getInstance().startLoginActivity(getActivity(), new LoginActivityArgument(
                        LoginActivityArgument.CHANGE_PASSWORD, LoginActivityArgument.LOGIN_NORMAL));
                break;
            case "CLOSE_EVENT":
                dismiss();
                break;
        }
    }

    /**
     * With a null UserInfo the name is shown as null while the e-mail and phone still appear. It
     * is also called after a failed save, to redraw the restored name.
     */
    private void showInfo() {
        UserInfo info = arguments.getInfo();
        getview().updateViews(new MyInformationVO(info != null ? info.getFirstName() : null,
                arguments.getEmail(), arguments.getPhone()));
    }

    /**
     * The name is set on the account's UserInfo and sent; a failure puts the old name back.
     */
    private void saveName(final String name) {
        final UserInfo info = arguments.getInfo();
        // With no UserInfo there is nothing to send, so the view is redrawn to drop the typed name
        // and a toast is shown.
        if (info == null) {
            showInfo();
            APPNucleus.showToast("Sorry! something went wrong. Please try again.");
            return;
        }
        // The old name is kept so onFailure can undo the change made on the next line.
        final String oldName = info.getFirstName();
        // The name is set before the call because updateUserInfo sends the whole UserInfo object.
        info.setFirstName(name);
        getview().showProgressWithoutMessage();
        APPNucleus.getUiAPIClient().updateUserInfo(AuthenticationManager.getInstance().getAccessToken(), info)
                .enqueue(new Callback<UserInfo>() {
                    @Override
                    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                        if (response.isSuccessful()) {
                            // The reply can arrive after the view is gone. Progress is cleared
                            // only if a view is still bound, but the event is dispatched either
                            // way.
                            if (getview() != null) {
                                getview().hideProgress();
                            }
                            Bundle extra = new Bundle();
                            extra.putString("RESULT", name);
                            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("FIRST_NAME_UPDATE", extra));
                        } else {
                            // Retrofit's isSuccessful is false for replies outside 2xx. Such
                            // replies take the same path as a network failure, with a null
                            // Throwable, so the old name is restored in both cases.
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfo> call, Throwable t) {
                        // Restored before any view check, so the arguments never keep a name the
                        // server did not accept.
                        info.setFirstName(oldName);
                        if (getview() != null) {
                            getview().hideProgress();
                            showInfo();
                        }
                        APPNucleus.showToast("Sorry! something went wrong. Please try again.");
                    }
                });
    }
}
