/*
 * Sends one OTP request to the server, picked by the request type in OtpInteractorParams, and
 * fills an OtpResult from the reply. process builds the request body for that type, sends it with
 * execute through UIRetrofitConnector, and copies fields from the response data into the result.
 * The overridden checkSuccess turns a failed reply into an InteractionException, and it parses the
 * error body itself for the loyalty types. The inherited error type and message are cleared at the
 * start of each run.
 */
package com.zenroro.b2b.checkout.otp.business;

import com.google.gson.JsonSyntaxException;
import com.zenroro.b2b.checkout.otp.business.modal.GenarateOtpResponse;
import com.zenroro.b2b.checkout.otp.business.modal.OtpRequestBody;
import com.zenroro.b2b.checkout.otp.business.modal.ValidateOtpRequestBody;
import com.zenroro.b2b.checkout.otp.business.modal.ValidateOtpResponse;
import com.zenroro.b2b.client.AbstractRetrofitClient;
import com.zenroro.b2b.client.UIRetrofitConnector;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.Utils;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.service.AuthenticationManager;

import java.io.IOException;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class OtpInteractor extends AbstractProcessor<OtpResult, OtpInteractorParams> {

    public OtpInteractor(OtpInteractorParams params, Scheduler subscribeOnScheduler, Subscriber<OtpResult> observeOnSubscriber) {
        super(params, subscribeOnScheduler, observeOnSubscriber);
    }

    @Override
    protected OtpResult process(OtpInteractorParams params) throws InteractionException {
        serviceErrorMessage = "";
        serviceErrorType = "";
        // The access token goes only to the two plain OTP calls; the loyalty calls are sent
        // without it.
        String access_token = AuthenticationManager.getInstance().getAccessToken();
        OtpResult result;
        // A result already held is reused, so fields this request type does not set, such as a
        // loyalty session ID, keep their earlier values.
        if(null == getResult()) {
            result = new OtpResult();
        }else{
            result = getResult();
        }
        result.setType(params.getRequestType());
        // There is no default branch, so any other type, such as the int default 0, returns a
        // result with only its type set.
        switch (params.getRequestType()) {
            case OtpInteractorParams.GENERATE_OTP:
                OtpRequestBody otpRequestBody = new OtpRequestBody();
                otpRequestBody.emailId = params.getEmail();
                otpRequestBody.mobileNumber=params.getPhone();
                Response<GenarateOtpResponse> generateOtpResponse = execute(UIRetrofitConnector.getInstance().generateOtp(otpRequestBody,access_token));
                result.setState(generateOtpResponse.body().getData().state);
                break;
            case OtpInteractorParams.VALIDATE_OTP:
                ValidateOtpRequestBody validateOtpRequestBody = new ValidateOtpRequestBody();
                validateOtpRequestBody.amount = params.getAmout();
                validateOtpRequestBody.mobileNumber = params.getPhone();
                validateOtpRequestBody.otp = params.getOtp();
                validateOtpRequestBody.walletName = params.getWalletName();
                validateOtpRequestBody.state = params.getState();
                Response<ValidateOtpResponse> validateOtpResponse = execute(UIRetrofitConnector.getInstance().verifyOtp(validateOtpRequestBody,access_token));
                result.setWalletDetails(validateOtpResponse.body().getData().walletDetails);
                result.setVerified(validateOtpResponse.body().getData().otpvaildated);
                break;
            case OtpInteractorParams.GENERATE_OTP_LOYALTY:
                result.setType(OtpInteractorParams.GENERATE_OTP_LOYALTY);
                OtpGenerateRequest generateOtpLoyaltyRequest = new OtpGenerateRequest(params.getPhone());
                Response<GenerateOtpLoyaltyResponse> generateOtpLoyaltyResponseResponse = execute(UIRetrofitConnector.getInstance().generateLoyaltyOtp(generateOtpLoyaltyRequest));
                // checkSuccess throws on a failed reply or a null body, so the session ID is read
                // only from a successful reply, taken from the first data entry.
                checkSuccess(generateOtpLoyaltyResponseResponse);
                result.setLoyaltySessionID(generateOtpLoyaltyResponseResponse.body().getData().get(0).getSessionID());
                break;
            case OtpInteractorParams.VALIDATE_LOYALTY_OTP:
                result.setType(OtpInteractorParams.VALIDATE_LOYALTY_OTP);
                ValidateLoyaltyOtpRequest validateLoyaltyOtpRequest = new ValidateLoyaltyOtpRequest(params.getPhone(), params.getLoyaltySessionID(), params.getPassPhrase());
                checkSuccess(execute(UIRetrofitConnector.getInstance().validateLoyaltyOtp(validateLoyaltyOtpRequest)));
                // Reaching here means checkSuccess did not throw, so the flag is set true without
                // reading the response body.
                result.setLoyaltyVerified(true);
                APPNucleus.getAppPreferences().put("DISMISS_AND_UNCHECK",true);
                break;
            case OtpInteractorParams.RESEND_LOYALTY_OTP:
                result.setType(OtpInteractorParams.RESEND_LOYALTY_OTP);
                // Whenever a result is held, its session ID is used even if that ID is null;
                // params supplies the ID only when no result is held.
                ValidateLoyaltyOtpRequest resendRequest = new ValidateLoyaltyOtpRequest(params.getPhone(), null==getResult()?params.getLoyaltySessionID():getResult().getLoyaltySessionID());
                checkSuccess(execute(UIRetrofitConnector.getInstance().resendLoyaltyOtp(resendRequest)));
                break;
        }

        return result;
    }

    @Override
    protected Response checkSuccess(Response res) throws InteractionException {
        if (res.isSuccessful() && null != res.body()) {
            return res;
        }
        if (getParam().getRequestType() != OtpInteractorParams.GENERATE_OTP && getParam().getRequestType() != OtpInteractorParams.VALIDATE_OTP) {
            String error = null;
            if (res.errorBody() != null) {
                try {
                    // The body string can be read only once, so it is kept in error for both parse
                    // attempts below.
                    error = res.errorBody().string();
                } catch (IOException e) {
                    throw new InteractionException("Sorry! something went wrong. Please try again.", 3);
                }
            }

            try {
                // For a 400 the detail is thrown with code 3; that exception is not a
                // JsonSyntaxException, so it leaves this try unchanged. A null error parses to
                // null and throws nothing.
                if (res.code() == 400) {
                    ErrorResponseOtpModel errorResponseOtpModel = AbstractRetrofitClient.getGson()
                            .fromJson(error, ErrorResponseOtpModel.class);
                    if (errorResponseOtpModel != null)
                        throw new InteractionException(errorResponseOtpModel.data.message.getDetail(), 3);
                }

            } catch (JsonSyntaxException e) {
                // A body that does not fit the first shape is tried as ErrorInvalidOtpError, whose
                // message is thrown with code 4.
                try {
                    ErrorInvalidOtpError errorInvalidOtpError = AbstractRetrofitClient.getGson()
                            .fromJson(error, ErrorInvalidOtpError.class);
                    if (errorInvalidOtpError != null) {
                        throw new InteractionException(errorInvalidOtpError.data.message, 4);
                    }
                } catch (JsonSyntaxException ignored) {
                    // Neither shape matched; fall through to the generic server error resolution.
                }
            }
            // Reached for non-400 replies and for 400 bodies that fit neither shape. Only this
            // path records serviceErrorType and serviceErrorMessage before throwing; if no server
            // error is resolved, the generic code-3 message is thrown.
            InteractionException exception = Utils.resolveServerError(res,false);
            if (null != exception) {
                serviceErrorType = exception.getServiceErrorType();
                serviceErrorMessage = exception.getMessage();
                throw exception;
            }
            throw new InteractionException("Sorry! something went wrong. Please try again.", 3);

        }
        // The two plain OTP types skip body parsing: a resolved server error is recorded and
        // thrown, and otherwise the base check decides.
        InteractionException exception = Utils.resolveServerError(res,false);
        if (null != exception) {
            serviceErrorType = exception.getServiceErrorType();
            serviceErrorMessage = exception.getMessage();
            throw exception;
        }
        return super.checkSuccess(res);
    }
}
