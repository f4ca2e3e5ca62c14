/*
 * Retrofit declarations for the user authentication endpoints, resolved against the connector's
 * base URL. Password, OTP, social and refresh-token logins all post to v3/token and differ only in
 * their bodies; forgot-password and reset-password calls complete the set. The nested classes are
 * JSON bodies and responses, and Gson writes their fields under their own names, so names like
 * grant_type are the keys sent.
 */
package com.zenroro.b2b.client;

import com.google.gson.annotations.SerializedName;
import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.model.request.ForgotPasswordRequest;
import com.zenroro.b2b.model.request.RegisterRequest;
import com.zenroro.b2b.myaccount.login.sociallogin.business.SocialLoginRequest;
import com.zenroro.b2b.myaccount.login.sociallogin.userexists.UserExistsRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface BlackBoltAPIService {

    /**
     * Serves both password and OTP login; the LoginBody constructor used decides which fields are
     * filled.
     */
    @POST("v3/token")
    Call<Keycloack> authenticate(@Body LoginBody loginBody, @Header("X-Channel") String platform);

    @POST("forgot-password")
    Call<Void> forgotPassword(@Header("X-Domain") String domail, @Body ForgotPasswordRequest forgotPasswordRequest, @Header("X-Communication-Type") String deliveryType, @Header("X-Channel") String deviceType);

    /**
     * The reset token goes in the query string as token and the new password in the JSON body.
     */
    @PUT("reset-password")
    Call<ResetPasswordResponse> resetPassword(@Header("X-Channel") String deviceType, @Header("X-Communication-Type") String deliveryType, @Query("token") String loginToken, @Body ResetPasswordBody resetPasswordBody);

    @POST("v3/token")
    Call<Keycloack> socialLogin(@Body SocialLoginRequest request, @Header("X-Channel") String platform);

    @POST("v3/token")
    Call<Keycloack> refresh(@Body RefreshTokenBody refreshTokenBody, @Header("X-Channel") String platform);

    final class ResetPasswordResponse {
        public String message;
        public String email;
    }

    final class ForgotPasswordResponse {
        /**
         * Maps the JSON key data onto message.
         */
        @SerializedName("data")
        public String message;
    }

    final class ResetPasswordBody {
        private String newPassword;

        public ResetPasswordBody(String newPassword) {
            this.newPassword = newPassword;
        }
    }

    final class RefreshTokenBody {
        /**
         * Gson also writes final fields, so every refresh body carries this fixed grant type and
         * client id next to the refresh token.
         */
        private final String grant_type = "refresh_token";
        private final String client_id = "odin";
        private final String refresh_token;

        public RefreshTokenBody(String refreshToken) {
            refresh_token = refreshToken;
        }
    }

    final class LoginBody {

        /**
         * Defaults to the password grant; the OTP constructor replaces it and leaves username and
         * password null, and Gson leaves null fields out of the JSON by default.
         */
        private String grant_type = "password";
        private String username;
        private String password;
        private UserExistsRequest.MobileNumber mobileNumber;
        private RegisterRequest.OtpDetails otpDetails;

        public LoginBody(String emailID, String password) {
            this.username = emailID;
            this.password = password;
        }

        public LoginBody(String grant_type, UserExistsRequest.MobileNumber mobileNumber, RegisterRequest.OtpDetails otpDetails) {
            this.grant_type = grant_type;
            this.mobileNumber = mobileNumber;
            this.otpDetails = otpDetails;
        }
    }
}
