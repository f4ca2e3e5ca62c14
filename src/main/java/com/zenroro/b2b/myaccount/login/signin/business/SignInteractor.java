/*
 * Signs the user in through the Keycloak API client and yields true when the server accepts.
 * process picks the OTP or the password call by grant type, logs an analytics attempt, and runs
 * the call through the superclass's execute. On success it stores the returned data in the
 * AuthenticationManager singleton. checkSuccess turns known 400 error codes into
 * InteractionException types and sends every other failure to the superclass check.
 */
package com.zenroro.b2b.myaccount.login.signin.business;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.CommonErrorModel;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.utils.AnalyticsUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class SignInteractor extends AbstractProcessor<Boolean, SignInParams> {

    public SignInteractor(SignInParams param, Scheduler networkScheduler, Subscriber<Boolean> observer) {
        super(param, networkScheduler, observer);
    }

    @Override
    protected Boolean process(SignInParams param) throws InteractionException {

        // The comparison ignores case, so "OTP" also takes the OTP call; a null grant type throws
        // here.
        boolean isViaOtp = param.getGrantType().equalsIgnoreCase("otp");

        // The password call sends the email when it is non-null and non-empty, otherwise the
        // username.
        Call<Keycloack> result = isViaOtp ? APPNucleus.getKeycloackAPIClient().authenticateViaOtp(param.getGrantType(), param.getMobileNumber(), param.getOtpDetails()) : APPNucleus.getKeycloackAPIClient().keycloakAuth(param.getEmail() != null && !param.getEmail().isEmpty() ? param.getEmail() : param.getUsername(), param.getPassword());

        // An attempt is logged for every OTP sign-in, but for password sign-in only when a
        // password is present; the label is "otp" or "password".
        if (isViaOtp || param.getPassword() != null)
            AnalyticsUtils.logGAEvent("login",
                    "try",
                    isViaOtp ? "otp" : "password",
                    null);

        Response<Keycloack> response = execute(result);

        if (response.isSuccessful()) {
            // The response body's data goes to the AuthenticationManager singleton before true is
            // returned.
            AuthenticationManager.getInstance().setKeycloack(response.body().getData());
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {

        if (response.isSuccessful()) {
            return response;
        } else {
            // Only a 400 is inspected, and only the code of the first error entry: 302 gives type
            // 4 and 207 gives type 3, both with the server's detail, and 605 gives type 6. Any
            // other code falls through.
            if (response.code() == 400) {
                try {
                    CommonErrorModel commonErrorModel = constructUsingJson(response.errorBody().string(), CommonErrorModel.class);
                    int errorCode = commonErrorModel.getData().get(0).getCode();
                    if (errorCode == 302) {
                        throw new InteractionException(commonErrorModel.getData().get(0).getDetail(), 4);
                    } else if (errorCode == 605) {
                        // Prefer the mobile number sent back by the server, else the entered username
                        String mobile = commonErrorModel.getData().get(0).getMetaData() != null && commonErrorModel.getData().get(0).getMetaData().getMobileNumber() != null ? commonErrorModel.getData().get(0).getMetaData().getMobileNumber() : param.getUsername();
                        // Type 6 carries the mobile number as its message, not readable text.
                        throw new InteractionException(mobile, 6);
                    } else if (errorCode == 207) {
                        throw new InteractionException(commonErrorModel.getData().get(0).getDetail(), 3);
                    }

                } catch (IOException e) {
                    // An unreadable error body also ends at the superclass check.
                    super.checkSuccess(response);
                }

            }
            // Non-400 failures and unmatched 400 codes are judged by the superclass.
            return super.checkSuccess(response);
        }
    }
}
