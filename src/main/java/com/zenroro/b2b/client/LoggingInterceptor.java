package com.zenroro.b2b.client;

import android.os.Handler;
import android.os.Looper;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.utils.AppLogger;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Supplies the account-specific hooks that APIInterceptor calls.
 */
public class LoggingInterceptor extends APIInterceptor {
    public LoggingInterceptor(HashMap<String, String> headers, String name) {
        super(headers, name);
    }

    @Override
    protected void logOut() {
        AuthenticationManager authenticationManager = AuthenticationManager.getInstance();
        // Logout happens only while logged in, so a repeated failure does not log out a second
        // time. It is checked now and the logout posted to run on the main thread, since the
        // caller clears the tokens on the 401 before a posted check could run.
        if (authenticationManager.isLoggedin())
            new Handler(Looper.getMainLooper()).post(() -> MyAccountManager.getInstance().logout());
    }

    @Override
    protected String getAccessToken() {
        // Returns "Bearer <token>", or an empty string when no access token is held.
        String accessToken = AuthenticationManager.getInstance().getAccessToken();
        if (accessToken != null)
            return "Bearer " + accessToken;
        return "";
    }
    @Override
    protected void onAuthFailure() throws IOException {
        AuthenticationManager authenticationManager = AuthenticationManager.getInstance();
        // The refresh runs synchronously with execute(), so it blocks the calling thread until the
        // refresh call returns.
        Call<Keycloack> callSync = APPNucleus.getKeycloackAPIClient().keycloakRefresh(authenticationManager.getRefreshToken());
        try {
            Response<Keycloack> syncResp = callSync.execute();
            if (syncResp.isSuccessful()) {
                System.out.println("REQ: syncResp");
                authenticationManager.setKeycloack(syncResp.body().getData());
            } else {
                // A rejected refresh logs the user out.
                logOut();
            }
        } catch (IOException e) {
            // On an IOException nothing is stored and no logout happens.
            e.printStackTrace();
        }
    }


    @Override
    protected void log(String message) {
        if (message != null && !message.isEmpty()) {
            AppLogger.debug("Module Logger","Found "+message);
        }else
            AppLogger.debug("Module Logger","Not Found");
    }

    @Override
    protected boolean skipAuthFailure(String message) {
        // Auth failures are never skipped for any message.
        return false;
    }

}
