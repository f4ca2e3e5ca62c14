/*
 * Holds the latest Firebase registration token in a process-wide singleton and distributes it.
 * setToken keeps the token in memory, then passes it to MoEngage, to AppsFlyer for uninstall
 * tracking, and to the backend registration call. sendRegistrationToServer sends the stored device
 * id with the token, and on success saves the device id the server returns so later registrations
 * send it back. logTokenIfPresent replays this from the token that onNewToken saved in
 * preferences.
 */
package com.zenroro.b2b.service;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.moengage.firebase.MoEFireBaseHelper;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.notification.RegisterUserRequest;
import com.zenroro.b2b.model.notification.RegisterUserResponse;
import com.zenroro.b2b.utils.AppLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// The token is passed to this class, which passes it to the third party sdks and also sends it to the server
public class FCMTokenLogger {
    private String token;
    private static FCMTokenLogger instance;

    /**
     * Created lazily on the first call; every caller then shares this instance and its token
     * field.
     */
    public static FCMTokenLogger getInstance() {
        if (instance == null)
            instance = new FCMTokenLogger();
        return instance;
    }

    private FCMTokenLogger() {
    }

    // re-logs the token stored in preferences, if any
    public void logTokenIfPresent(Context context) {
        // Reads the key written by CustomFirebaseMessagingService.onNewToken.
        String tokenFromPreference = APPNucleus.getAppPreferences().getString("FCM_TOKEN", null);
        if (tokenFromPreference != null) {
            setToken(tokenFromPreference, context);
        } else {
            // With no saved token, registration still runs, sending whatever token is held in
            // memory, which is null if setToken was never called in this process.
            sendRegistrationToServer();
        }
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token, Context context) {
        this.token = token;
        logToken(token, context);
    }

    private void logToken(String token, Context context) {

        // for moengage
        MoEFireBaseHelper.getInstance().passPushToken(context, token);

        // for appsflyer
        AppsFlyerLib.getInstance().updateServerUninstallToken(context, token);

        // for backend
        sendRegistrationToServer();
    }

    public void sendRegistrationToServer() {
        // Null on the very first registration; the server's reply supplies the id stored below,
        // and later calls send it back.
        String deviceId = APPNucleus.getAppPreferences().getString("NOTIFICATION_DEVICE_ID", null);
        RegisterUserRequest requestBody = new RegisterUserRequest(deviceId, token);
        APPNucleus.getBackgroundAPIClient()
                .registerUserForNotification(requestBody)
                .enqueue(new Callback<RegisterUserResponse>() {
                    @Override
                    public void onResponse(Call<RegisterUserResponse> call, Response<RegisterUserResponse> response) {
                        // Non-2xx status, empty body or missing data all count as failure. It is
                        // only logged, with no retry, and the stored device id stays as it was.
                        if (!response.isSuccessful() || response.body() == null || response.body().getData() == null) {
                            AppLogger.error(FCMTokenLogger.class.getName(), "Token Registration Failed");
                        } else {
                            APPNucleus.getAppPreferences().put("NOTIFICATION_DEVICE_ID", response.body().getData().getDeviceId());
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterUserResponse> call, Throwable t) {
                        AppLogger.error(FCMTokenLogger.class.getName(), "Token Registration Failed");
                    }
                });
    }

}
