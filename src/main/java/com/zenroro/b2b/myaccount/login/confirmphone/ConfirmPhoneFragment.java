/*
 * Hosts the confirm-phone or confirm-email step of a registration that carries a social token and
 * provider, driven by dispatcher events while resumed. A DONE_EVENT builds a RegisterRequest from
 * the shown input and hands it to the presenter. An ACCOUNT_EXISTS_ERROR from the presenter ends
 * in an error dialog. GENERATE_SUCCESS stores the session and dispatches navigation to OTP
 * verification. The email picked on DONE_EVENT is kept in a field so the later navigation bundle
 * can carry it.
 */
package com.zenroro.b2b.myaccount.login.confirmphone;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.request.RegisterRequest;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.utils.AccountUtils;

public class ConfirmPhoneFragment extends MViewstatePFragment<LoadingViewState, ConfirmPhoneNumberView, ConfirmPhonePresenter> {
  public static final String CONFIRM_VIEW_TYPE_EMAIL = "CONFIRM_VIEW_TYPE_EMAIL";

  private String sessionID;
  private boolean isUnverified;
  private String socialToken;
  private String socialIdentityProvider;
  private String emailFromClient;
  private String email;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Arguments are optional here, but SOCIAL_CLIENT must be present before DONE_EVENT or
    // GENERATE_SUCCESS arrives, since both paths call toUpperCase on it.
    if (getArguments() != null) {
      socialIdentityProvider = getArguments().getString("SOCIAL_CLIENT");
      socialToken = getArguments().getString("SOCIAL_TOKEN");
      emailFromClient =  getArguments().getString("email");
    }
  }

  @Override public Class<ConfirmPhoneNumberView> getViewClass() {
    return ConfirmPhoneNumberView.class;
  }

  @Override public Class<ConfirmPhonePresenter> getPresenterClass() {
    return ConfirmPhonePresenter.class;
  }

  @Override
  protected void onBindView() {
    super.onBindView();
    // A missing CONFIRM_VIEW_TYPE_EMAIL flag selects the phone layout. This must run before
    // DONE_EVENT is handled, which reads the view's isEmail flag.
    getview().setViewType(getArguments().getBoolean(CONFIRM_VIEW_TYPE_EMAIL, false));
    getview().hideProgress();
  }

  /**
   * Listeners exist only between onResume and onPause, so events dispatched while this fragment is
   * paused are not handled here.
   */
  @Override public void onPause() {
    super.onPause();
    APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
    APPNucleus.getmDispatcher().removeEventListener("Phone_Number", this);
    APPNucleus.getmDispatcher().removeEventListener("GENERATE_SUCCESS", this);
    APPNucleus.getmDispatcher().removeEventListener(ConfirmPhonePresenter.ACCOUNT_EXISTS_ERROR, this);
  }

  @Override public void onResume() {
    super.onResume();
    APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
    APPNucleus.getmDispatcher().addEventListener("Phone_Number", this);
    APPNucleus.getmDispatcher().addEventListener("GENERATE_SUCCESS", this);
    APPNucleus.getmDispatcher().addEventListener(ConfirmPhonePresenter.ACCOUNT_EXISTS_ERROR, this);
    NowAnalytics.getInstance().logScreenView("enter_phone", null, false);
  }

  @Override public void onEvent(Event event) {
    if (event.getType().equals("DONE_EVENT")) {
      // While the presenter is busy a request is already running, so a repeated Done is dropped
      // instead of sending a second registration.
      if (!presenter.isBusy()) {
        getview().showProgressWithoutMessage();
        // In email mode the typed address is sent; in phone mode the email from the arguments is
        // used. A missing phone input sends an empty number.
        email = getview().emailView !=null && getview().isEmail? getview().emailView.getValue(): emailFromClient;
        String mobileNumber = getview().phoneView !=null ? getview().phoneView.getValue(): "";
        RegisterRequest registerRequest = AccountUtils
            .createRegisterRequest("", email, mobileNumber
                , "", "", "", "", socialToken, socialIdentityProvider.toUpperCase(), false);
        presenter.load(registerRequest);
      }
    } else if (event.getType().equals(ConfirmPhonePresenter.ACCOUNT_EXISTS_ERROR)) {
      getview().hideProgress();
      showErrorDialog(((CoreEvent) event).getmExtra().getString("DATA"));
    } else if (event.getType().equals("GENERATE_SUCCESS")) {
      CoreEvent coreEvent = ((CoreEvent) event);
      // Both values must be stored before dispatchNavEvent, which reads them through getBundle.
      sessionID =  coreEvent.getmExtra().getString("SESSION_ID");
      isUnverified = coreEvent.getmExtra().getBoolean("IS_UNVERIFIED");
      dispatchNavEvent();
    } else {
      // Phone_Number events are registered too but have no branch, so they end up here with every
      // other type.
      super.onEvent(event);
    }

  }

  private void dispatchNavEvent() {
    final CoreEvent event = new CoreEvent("NAVIGATION_EVENT", new Bundle());
    if(getBundle()!=null){
      event.getmExtra().putInt("TYPE", LoginActivityArgument.VERIFY_USER_VIA_OTP);
      event.getmExtra().putBundle("ARGUMENTS", getBundle());
      APPNucleus.getmDispatcher().dispatchEvent(event);
    }else{
      APPNucleus.showToast("Sorry! something went wrong. Please try again.");
    }

  }

  private Bundle getBundle() {
    Bundle bundle = new Bundle();
    bundle.putString("SESSION_ID", sessionID);
    bundle.putBoolean("IS_UNVERIFIED", isUnverified);
    bundle.putString("SOCIAL_TOKEN", socialToken);
    bundle.putString("SOCIAL_CLIENT", socialIdentityProvider.toUpperCase());
    bundle.putString("Phone_Number", getview().phoneView != null ? getview().phoneView.getValue() : "");
    bundle.putString("email", email);
    return  bundle;
  }

  private void showErrorDialog(String message) {
    new AlertDialog.Builder(getContext())
        .setMessage(message)
        .setTitle("Oops!")
        .setPositiveButton(R.string.ok, null)
        .show();
  }


}
