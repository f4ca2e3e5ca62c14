/*
 * Lazily created client for the authentication endpoints that turns plain arguments into
 * BlackBoltAPIService request bodies and sends ANDROID as the channel header on every call. Each
 * method returns an unexecuted Call; the caller runs it and handles the Keycloack token object or
 * the response it yields.
 */
package com.zenroro.b2b.client;

import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.model.request.ForgotPasswordRequest;
import com.zenroro.b2b.model.request.RegisterRequest;
import com.zenroro.b2b.myaccount.login.resetpassword.business.ResetPasswordParams;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginRequest;
import com.zenroro.b2b.myaccount.login.sociallogin.userexists.UserExistsRequest;

import retrofit2.Call;

public class BlackBoltRetrofitConnector extends AbstractRetrofitClient<BlackBoltAPIService> {

    private static BlackBoltRetrofitConnector instnce;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static BlackBoltRetrofitConnector getInstnce() {
        if (instnce == null) {
            instnce = new BlackBoltRetrofitConnector();
        }
        return instnce;
    }

    @Override
    protected Class<BlackBoltAPIService> getAPIServiceClass() {
        return BlackBoltAPIService.class;
    }

    @Override
    protected String getAPIBaseURL() {
        // Relative paths resolve under this base, so v3/token becomes
        // .../bb/users/end-user/v3/token.
        return "https://api.store.example/bb/users/end-user/";
    }

    /**
     * Only calls the base hook, so the client builder is left as the base class set it up.
     */
    @Override
    protected void injectSSLCertificate() {
        super.injectSSLCertificate();
    }

    public Call<Keycloack> keycloakRefresh(String refreshToken) {
        return service.refresh(new BlackBoltAPIService.RefreshTokenBody(refreshToken), "ANDROID");
    }

    public Call<Keycloack> keycloakAuth(String emailID, String password) {
        return service.authenticate(new BlackBoltAPIService.LoginBody(emailID, password), "ANDROID");
    }

    public Call<Void> forgotPassword(String domain, String emailID, String communicationType) {
        return service.forgotPassword(domain, new ForgotPasswordRequest(emailID), communicationType, "ANDROID");
    }

    /**
     * Splits ResetPasswordParams: type becomes the communication header, token the query
     * parameter, and password the body.
     */
    public Call<BlackBoltAPIService.ResetPasswordResponse> resetPassword(ResetPasswordParams params) {
        return service.resetPassword("ANDROID", params.getType(), params.getToken(), new BlackBoltAPIService.ResetPasswordBody(params.getPassword()));
    }

    public Call<Keycloack> socialLogin(SocialLoginRequest socialLoginRequest) {
        return service.socialLogin(socialLoginRequest, "ANDROID");
    }

    /**
     * Posts to the same token endpoint as keycloakAuth, but with the OTP form of LoginBody and the
     * caller's grant type.
     */
    public Call<Keycloack> authenticateViaOtp(String grantType, UserExistsRequest.MobileNumber mobileNumberBody, RegisterRequest.OtpDetails otpBody) {
        return service.authenticate(new BlackBoltAPIService.LoginBody(grantType, mobileNumberBody, otpBody), "ANDROID");
    }
}
