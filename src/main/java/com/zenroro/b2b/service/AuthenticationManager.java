/*
 * Keeps the signed-in user's access and refresh tokens in a lazily created singleton and mirrors
 * them into app preferences under "ACCESS" and "REFRESH", so they outlast the process. When the
 * in-memory field is null, the token getters and isLoggedin rebuild it from preferences.
 * setKeycloack writes both copies and calls FCMTokenLogger when a user logs in from a logged-out
 * state or when the tokens are cleared. refreshToken exchanges the stored refresh token through
 * AppUtils and either stores the new pair or clears it, then syncs the favourites cache.
 */
package com.zenroro.b2b.service;

import android.util.Log;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.interfaces.CommonApiResponseListener;
import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * class to store keycloak data
 */

public class AuthenticationManager {


    /**
     * Created on the first getInstance call.
     */
    private static AuthenticationManager authenticationManager;
    private Keycloack.Data keycloack;

    private AuthenticationManager() {
    }

    public static AuthenticationManager getInstance() {
        if (authenticationManager == null)
            authenticationManager = new AuthenticationManager();
        return authenticationManager;
    }

    public Keycloack.Data getKeycloack() {
        return keycloack;
    }

    public void setKeycloack(Keycloack.Data keycloack) {
        if (keycloack != null) {
            // Read before the field is replaced, so it reflects the previous state. For example, a
            // first login with empty preferences gives false and triggers registration, while a
            // refresh while already logged in gives true and skips it.
            boolean isLoggedIn = isLoggedin();
            this.keycloack = keycloack;
            APPNucleus.getAppPreferences().put("REFRESH", this.keycloack.getRefresh_token());
            APPNucleus.getAppPreferences().put("ACCESS", this.keycloack.getAccess_token());
            if (!isLoggedIn){
                FCMTokenLogger.getInstance().sendRegistrationToServer();
            }
        } else {
            this.keycloack = null;
            APPNucleus.getAppPreferences().put("REFRESH", null);
            APPNucleus.getAppPreferences().put("ACCESS", null);
            // Registration is sent on every clear, even if no user was logged in.
            FCMTokenLogger.getInstance().sendRegistrationToServer();
        }
    }

    public String getAccessToken() {
        if (keycloack == null) {
            // The ACCESS preference decides whether both tokens are reloaded. After this,
            // getRefreshToken and isLoggedin read the cached object instead of preferences.
            if (APPNucleus.getAppPreferences().getString("ACCESS", null) != null) {
                keycloack = new Keycloack.Data();
                keycloack.setRefresh_token(APPNucleus.getAppPreferences().getString("REFRESH", ""));
                keycloack.setAccess_token(APPNucleus.getAppPreferences().getString("ACCESS", ""));
                return keycloack.getAccess_token();
            } else {
                return null;
            }
        } else {
            return keycloack.getAccess_token();
        }
    }

    public String getRefreshToken() {
        if (keycloack == null) {
            // Same reload as getAccessToken, keyed on the REFRESH preference instead.
            if (APPNucleus.getAppPreferences().getString("REFRESH", null) != null) {
                keycloack = new Keycloack.Data();
                keycloack.setRefresh_token(APPNucleus.getAppPreferences().getString("REFRESH", ""));
                keycloack.setAccess_token(APPNucleus.getAppPreferences().getString("ACCESS", ""));
                return keycloack.getRefresh_token();
            } else {
                return null;
            }
        } else {
            return keycloack.getRefresh_token();
        }
    }

    public void refreshToken(CommonApiResponseListener listener) {
        // Without a login no request is made, and the listener gets onResponseFail straight away.
        if (isLoggedin()) {
            AppUtils.refreshKeycloak(new Callback<Keycloack>() {
                @Override
                public void onResponse(Call<Keycloack> call, Response<Keycloack> response) {
                    if (response.isSuccessful()) {
                        AuthenticationManager.this.setKeycloack(response.body().getData());
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    } else {
                        // A non-successful response clears both tokens, which logs the user out
                        // and triggers registration.
                        AuthenticationManager.this.setKeycloack(null);
                        if (listener != null) {
                            listener.onResponseFail();
                        }
                    }

                    // Runs after both a successful and a rejected response, but not after a
                    // transport failure.
                    APPNucleus.getFavouritesRepo().syncCache();

                }

                @Override
                public void onFailure(Call<Keycloack> call, Throwable t) {
                    // A network or transport failure leaves the stored tokens unchanged, so the
                    // user stays logged in.
                    Log.e("AuthenticationManager", "refresh failed   " + t.getMessage());
                    if (listener != null)
                        listener.onFailure();
                }
            }, AuthenticationManager.this.getRefreshToken());
        } else {
            if (listener != null)
                listener.onResponseFail();
        }
    }

    public void logout() {
        setKeycloack(null);
    }


    public boolean isLoggedin() {
        // Only the refresh token is checked; an access token alone does not count as logged in.
        if (keycloack != null && keycloack.getRefresh_token() != null) {
            return true;
        } else if (APPNucleus.getAppPreferences().getString("REFRESH", null) != null) {
            // Reloads both tokens from preferences so that later calls find the in-memory copy.
            keycloack = new Keycloack.Data();
            keycloack.setAccess_token(APPNucleus.getAppPreferences().getString("ACCESS", ""));
            keycloack.setRefresh_token(APPNucleus.getAppPreferences().getString("REFRESH", ""));


            return true;
        } else {
            return false;
        }
    }


}
