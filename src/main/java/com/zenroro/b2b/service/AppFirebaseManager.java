/*
 * Wraps Firebase Remote Config in an eagerly created singleton that the rest of the app reads
 * feature flags, limits, spacing and text from. initFirebase must run first: it stores the
 * library's shared config object in a static field, then applies developer-mode settings and the
 * XML defaults. getConfig later fetches on a new thread, activates the result, logs a set of
 * values and asks AppWelcomeUtils to check its launch message. Each getter reads the shared static
 * field and returns a fixed fallback only while that field is still null.
 */
package com.zenroro.b2b.service;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.zenroro.b2b.R;
import com.zenroro.b2b.utils.AppLogger;
import com.zenroro.b2b.utils.AppWelcomeUtils;

public class AppFirebaseManager {


    /**
     * Built when the class loads, so getInstance never returns null and needs no locking.
     */
    private static AppFirebaseManager ourInstance = new AppFirebaseManager();
    /**
     * Static and null until updateConfigInstance runs; fetchFirebaseConfig and every getter check
     * it before use.
     */
    private static FirebaseRemoteConfig mFirebaseRemoteConfig;
    public static String WITH_HEADER = "with_header";
    private String TAG = "AppFirebaseManager";

    private AppFirebaseManager() {
    }

    public static AppFirebaseManager getInstance() {
        return ourInstance;
    }

    public void initFirebase(Context context) {
        // Order matters: remoteConfig dereferences mFirebaseRemoteConfig without a null check, so
        // the instance must be stored first.
        updateConfigInstance(context);
        remoteConfig();
    }

    /**
     * Returns as soon as the worker thread starts. The lock it holds is the same singleton monitor
     * that fetchFirebaseConfig takes, so that method waits for any caller still inside this one.
     */
    public synchronized void getConfig() {
        fetchConfig();
    }

    /**
     * get remote config instance
     */

    public void updateConfigInstance(Context context) {
        // Replaces the static reference with the library's default instance; calling it again
        // leaves the getters reading that same instance.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    }


    /**
     * apply remote config settings and defaults
     */

    private void remoteConfig() {
        // Turning developer mode on makes fetchFirebaseConfig use a cache expiration of 0, so each
        // fetch goes to the service instead of reusing a cached result.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(true)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // Defaults from the XML resource are what the getters return for a key until a fetched
        // config has been activated.
        mFirebaseRemoteConfig.setDefaults(R.xml.app_remote_config_defaults);
    }

    /**
     * Fetch values from server
     */
    private void fetchConfig() {
        // Each call starts a separate thread. Calls that overlap are serialized only while
        // fetchFirebaseConfig is starting its fetch, not while the fetch completes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetchFirebaseConfig();
            }
        }).start();

    }

    private synchronized void fetchFirebaseConfig() {
        // 86400 seconds is 24 hours, the maximum age of a cached fetch that is still reused when
        // developer mode is off.
        long cacheExpiration = 86400; // 24 hours in seconds
        if (mFirebaseRemoteConfig == null) {
            return;
        }
        // If your app is using developer mode, cacheExpiration is set to 0, so each fetch will
        // retrieve values from the service.
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        // Three listeners are attached. The complete listener runs for both outcomes, so a failed
        // fetch both logs "Fetch Failed" here and prints its stack trace in the failure listener.
        mFirebaseRemoteConfig.fetch(cacheExpiration).
                addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // Once the config is successfully fetched it must be activated before newly fetched
                        // values are returned.
                        mFirebaseRemoteConfig.activate().addOnCompleteListener(activateTask -> {
                        // Runs when activation completes, whether or not activateTask succeeded,
                        // so the logged values may still be defaults.
                        AppLogger.info(TAG, "Version " + getMinVersion());
                        AppLogger.info(TAG, "Looks Space " + getLooksSpace());
                        AppLogger.info(TAG, "Filter Search Limit " + getFilterSearchLimit());
                        AppLogger.info(TAG, "Promo " + getPromoCodeAlignment());
                        AppLogger.info(TAG, "CRM no. " + getCRMNumber());
                        AppLogger.info(TAG, "CMR email " + getCRMEmail());
                        AppLogger.info(TAG, "Days " + getCRMWorkingDays());
                        AppLogger.info(TAG, "Hrs " + getCRMWorkingHours());
                        AppLogger.info(TAG, "cancel " + getCancelStatus());
                        AppLogger.info(TAG, "native-reset " + getNativeResetStatus());
                        // Called only after a successful fetch and its activation step, so it runs
                        // after the fetched values have been applied.
                        AppWelcomeUtils.getInstance().checkToShowLaunchMessage();
                        });
                    } else {
                        // No activation happens on this path, so getters keep returning the
                        // previously active or default values.
                        AppLogger.info(TAG, "Fetch Failed");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                    }
                })
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        AppLogger.info(TAG, "Fetch onSuccess");
                    }
                });
    }


    /**
     * Each getter follows one pattern: read the key from the config when it exists, otherwise
     * return a hard-coded fallback. Once initialized, a key missing from both the server and the
     * defaults yields the library's static default (0, "" or false), not this fallback.
     */
    public long getLooksSpace() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("android_looks_space");
        else
            return 0;

    }

    public long getFilterSearchLimit() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("filter_search");
        else
            return 0;

    }

    /**
     * The fallback here is 1 rather than 0, so a version check made before initialization compares
     * against 1.
     */
    public long getMinVersion() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("android_min_version");
        else
            return 1;

    }

    public long getPromoCodeAlignment() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("android_add_promo_top");
        else
            return 1;

    }

    public long getSocialLoginStatus() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("social_login");
        else
            return 0;

    }

    /**
     * Before initialization this returns null. After it, an absent key yields an empty string, so
     * callers can see two different forms of "no value".
     */
    public String getCRMNumber() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getString("crm_phone_number");
        else
            return null;

    }

    public String getInfoToShowLaunchMessage() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getString("launch_message_android");
        else
            return null;
    }

    public String getCRMWorkingDays() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getString("crm_working_days");
        else
            return null;

    }

    public String getCRMEmail() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getString("crm_email");
        else
            return null;

    }

    public String getCRMWorkingHours() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getString("crm_working_hours");
        else
            return null;

    }

    public long getCancelStatus() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("cancel");
        else
            return 0;

    }

    public long getNativeResetStatus() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("native_reset");
        else
            return 0;

    }

    public long getDelightMenuStatus() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("delight");
        else
            return 1;

    }

    public long getCallusViewStatus() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("contactus_call_button");
        else
            return 1;

    }

    /**
     * Before initialization the small spacing falls back to 24 and the large spacing (below) to
     * 40.
     */
    public long getBaseSpacingSmall() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("base_spacing_small");
        else
            return 24;

    }

    public long getBaseSpacingLarge() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getLong("base_spacing_large");
        else {
            return 40;
        }

    }

    public String getSproxilDetails() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getString("sproxil_detail");
        else {
            return null;
        }
    }


    /**
     * Boolean getters fall back to false before initialization, the same value the library returns
     * for an unknown key.
     */
    public boolean isLoyaltyEnabled() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getBoolean("isloyaltyEnabled");
        else {
            return false;
        }
    }

    public boolean isGenderMandatory() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getBoolean("isGenderEnabled");
        else {
            return false;
        }
    }

    public String getSizeStyle() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getString("size_style");
        else {
            return null;
        }
    }

    public String getLoyaltyNomencalture() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getString("loyalty_nomenclature");
        else {
            return null;
        }
    }

    public boolean
    getViewTransaction() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getBoolean("view_transactions");
        else {
            return false;
        }
    }

    public String getLoyaltyErrorString() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getString("loyalty_payment_fail_text");
        else {
            return null;
        }
    }

    /**
     * Returns the raw string stored under password_or_otp, not a boolean, and null before
     * initialization.
     */
    public String isOtpMainView() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getString("password_or_otp");
        else {
            return null;
        }
    }

    public String getInThisLookNomenClature() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getString("in_this_look_nomenclature");
        else {
            return null;
        }

    }

    public boolean getIsOneSize() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getBoolean("single_size");
        else {
            return false;
        }

    }

    public String getSimilarProductsNomenClature() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getString("similar_products_nomenclature");
        else {
            return null;
        }
    }

    public boolean getSearchFilter() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getBoolean("search_filters");
        else {
            return false;
        }
    }

    /**
     * Same string pattern: the checkout_banner value, an empty string if the key is absent, or
     * null before initialization.
     */
    public String getBannerMessage() {
        if (mFirebaseRemoteConfig != null)
            return mFirebaseRemoteConfig.getString("checkout_banner");
        else {
            return null;
        }
    }
}
