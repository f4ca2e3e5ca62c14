/*
 * Runs the social login request and turns its result into app-wide events. The interactor built
 * from the request params does its work on the RxJava io scheduler and reports through
 * getSubscriber(). A result with an access token is stored in AuthenticationManager and announced
 * with SIGN_IN_EVENT. A result without one goes through the missing-fields check, and error code 4
 * leads into the OTP flow. While a view is bound, the presenter also listens for DONE_EVENT from
 * that view and turns it into a request for the companion UserExistsPresenter, whose bind, unbind,
 * resume and destroy calls follow this presenter's own.
 */
package com.zenroro.b2b.myaccount.login.sociallogin;

import android.os.Bundle;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.facebookeventlogger.FacebookEventLogger;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.myaccount.login.signup.business.GenerateOtpRequestParams;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginParam;
import com.zenroro.b2b.myaccount.login.sociallogin.userexists.UserExistsPresenter;
import com.zenroro.b2b.myaccount.login.sociallogin.userexists.UserExistsRequest;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.b2b.utils.AppUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

public class SocialLoginPresenter extends ProcessorPresenter<SocialLoginView, Keycloack, SocialLoginParam, SocialLoginInteractor> {

    /**
     * Dispatched for error code 2, including the code 2 failure that handleMissingFields raises,
     * with the message in the DATA extra.
     */
    static final String SOCIAL_FETCH_FAILED = "SOCIAL_FETCH_FAILED";
    /**
     * Shares this presenter's view and lifecycle calls, so both are bound and released together.
     */
    private UserExistsPresenter userExistsPresenter = new UserExistsPresenter();
    /**
     * The same instance is used for every dispatchLoadStatusEvent call, and its TYPE and
     * IS_SUCCESS extras are overwritten each time.
     */
    private final CoreEvent loadStatusEvent = new CoreEvent("LOAD_STATUS_EVENT", new Bundle());


    @Override
    protected void createInteractor(SocialLoginParam requestParams) {
        // The interactor is recreated from whatever params are passed in.
        interactor = new SocialLoginInteractor(requestParams, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        // When no view is attached, nothing in the branches below runs, including the events and
        // OTP navigation.
        if (!didViewAttached()) return;
        // 2: social data fetch failed, 4: user does not exist
        if (errorCode == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("DATA", errorMessage);
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(SOCIAL_FETCH_FAILED, bundle));
            logout();
        } else if (errorCode == 4) {
            // The loading status is reported as failed before the OTP flow starts, and
            // errorMessage is passed on as the email.
            dispatchLoadStatusEvent(false);
            navigateToOtp(errorMessage);
        } else {
            getView().showError(errorMessage, errorCode);
        }
    }

    /**
     * The flag after the four nulls is true only when the request has a client id; the social
     * provider and token from the request are passed through unchanged.
     */
    private void navigateToOtp(String email) {

        GenerateOtpRequestParams requestParams = new GenerateOtpRequestParams(email,
                false,
                true,
                null,
                null,
                null,
                null,
                getRequestParams().getRequest().getClient_id() != null,
                true,
                true,
                this.requestParams.getRequest().getSocial_identity_provider(),
                this.requestParams.getRequest().getSocial_token());
        AppUtils.startOtpFlow(requestParams);

    }

    private void dispatchLoadStatusEvent(boolean isSuccess) {
        loadStatusEvent.getmExtra().putInt("TYPE", 6);
        loadStatusEvent.getmExtra().putBoolean("IS_SUCCESS", isSuccess);
        APPNucleus.getmDispatcher().dispatchEvent(loadStatusEvent);
    }

    @Override
    protected void onComplete() {
        // The load status and analytics calls come before the attach check, so they fire even when
        // the view is already gone.
        dispatchLoadStatusEvent(true);

        Map<String, Object> params = new HashMap<>();
        params.put("login_type", "social_login");
        AppsFlyerManager.logEvent(params, "login_successful");
        AppsFlyerManager.trackEvents("af_complete_registration", params);
        // The client id is reported as the Facebook registration method.
        registrationFbEvent(requestParams.getRequest().getClient_id());

        if (!didViewAttached()) return;
        getView().hideProgress();
        Keycloack.Data data = result.getData();
        // When data is null, the only visible effect is the hidden progress.
        if (data != null) {
            // The presence of an access token decides between signing in and the missing-fields
            // handling.
            if (data.getAccess_token() != null) {
                AuthenticationManager.getInstance().setKeycloack(result.getData());

                CoreEvent event = new CoreEvent("SIGN_IN_EVENT", new Bundle());
                event.getmExtra().putBoolean("DATA", true);
                event.getmExtra().putString("RESULT_ACTION", "");
                APPNucleus.getmDispatcher().dispatchEvent(event);
            } else {
                handleMissingFields(Arrays.asList(result.getData().getMissingFields()));
            }
        }
    }

    @Override
    public void onEvent(Event event) {
        // Only DONE_EVENT is handled here, but every event is still passed to super.
        if (event.getType().equals("DONE_EVENT")) {
            CoreEvent coreEvent = (CoreEvent) event;

            String input = coreEvent.getmExtra().getString("INPUT");
            String type = coreEvent.getmExtra().getString("TYPE");
            // A null TYPE sends no request. "email" in any case builds an email request; any other
            // type is treated as a mobile number with the "+91" prefix and an empty email.
            if (type != null) {
                UserExistsRequest request;
                if (type.equalsIgnoreCase("email")) {
                    request = new UserExistsRequest(input, null);
                } else {
                    request = new UserExistsRequest("", new UserExistsRequest.MobileNumber("+91", input));
                }
                userExistsPresenter.load(request);
            }
        }
        super.onEvent(event);
    }



    @Override
    public void bindView(SocialLoginView view) {
        super.bindView(view);
        // Listening only between bindView and unBindView means DONE_EVENT is acted on only while a
        // view is attached.
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
        userExistsPresenter.bindView(view);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
        userExistsPresenter.unBindView();
    }

    @Override
    public void onResume() {
        super.onResume();
        userExistsPresenter.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        userExistsPresenter.onDestroy();
    }

    private void logout() {
        LogOutEvent event = new LogOutEvent(
                requestParams.getRequest().getClient_id().contains("facebook") ? 10 : 11);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    private void handleMissingFields(List<String> missingFields) {
        // For example, ["email", "mobileNumber"] has size 2 and goes to the code 2 failure.
        // ["email"] opens the phone confirmation with CONFIRM_VIEW_TYPE_EMAIL true. Only a single
        // "mobileNumber" (ignoring case) sets it to false.
        if (missingFields.size() > 1) {
            onFail(2, "Not able to get your email and phone number from " + (requestParams.getRequest().getClient_id().contains("facebook") ? "Facebook" : "Google") + ". Please login using your phone/email");
            AnalyticsUtils.logGAEvent("login", "no_info_error", null, null);
        } else {
            CoreEvent event = new CoreEvent("NAVIGATION_EVENT", new Bundle());
            event.getmExtra().putInt("TYPE", LoginActivityArgument.CONFIRM_PHONE);
            Bundle bundle = new Bundle();
            bundle.putBoolean("CONFIRM_VIEW_TYPE_EMAIL", !missingFields.get(0).equalsIgnoreCase("mobileNumber"));
            bundle.putString("SOCIAL_TOKEN", requestParams.getRequest().getSocial_token());
            bundle.putString("SOCIAL_CLIENT", requestParams.getRequest().getClient_id());
            bundle.putString("email", result.getData().getEmailId());
            event.getmExtra().putBundle("ARGUMENTS", bundle);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }
    }

    @Override
    protected void retry() {
        if (!didViewAttached()) return;
        getView().showProgress("");
        // Retries reuse the stored params from the previous load.
        load(requestParams);
    }

    /**
     * Static, so it can be called without a presenter instance.
     */
    public static void registrationFbEvent(String registrationMethod) {
        Bundle params = new Bundle();
        params.putString("fb_registration_method", registrationMethod);
        FacebookEventLogger.getInstance().addFacebookEventNameWithParms("fb_mobile_complete_registration", params);
    }
}
