/*
 * Sets up the app process at startup by running analytics, crash reporting, connectivity,
 * image-loading and push-token setup in one fixed sequence inside onCreate. The class is abstract:
 * subclasses supply the Facebook, MoEngage and AppsFlyer setup through three hooks, which onCreate
 * calls at set points between the shared steps. Image loads are routed through a dedicated OkHttp
 * client. The push token, once fetched, is stored in app preferences and handed to FCMTokenLogger.
 */
package com.zenroro.b2b.application;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.network.NetworkEventReceiver;
import com.prisarel.lib.utils.CommonUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zenroro.b2b.R;
import com.zenroro.b2b.client.GlideInterceptor;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.CoreApplication;
import com.zenroro.b2b.service.FCMTokenLogger;
import com.zenroro.b2b.utils.AppLogger;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public abstract class ZenroroApplication extends CoreApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        storeThirdPartyBool();
        setTrackerString();
        setUpMoEngage();
        setUpFacebook();
        APPNucleus.init(getApplicationContext());
        CommonUtil.setAppContext(getApplicationContext());
        MultiDex.install(this);
        // The receiver is created inline and kept in no field, so it stays registered for
        // connectivity broadcasts as long as the process runs.
        registerReceiver(new NetworkEventReceiver(),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        CommonUtil.IS_PROD = true;
        setUpAppsFlyer();
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        setMoengageforFirstInstallOrUpdate();
        // Both timeouts are 30 seconds, so an image request that cannot connect, or that stalls
        // while reading, fails after 30 s.
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new GlideInterceptor(""))
                .build();
        // Glide is initialised before its registry is changed. Replacing the
        // GlideUrl-to-InputStream loader then makes later URL image loads go through okHttpClient,
        // with its timeouts and interceptor.
        Glide.init(getApplicationContext(), new GlideBuilder());
        Glide glide = Glide.get(getApplicationContext());
        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(okHttpClient);
        glide.getRegistry().replace(GlideUrl.class, InputStream.class,
                factory);
        // The token is fetched asynchronously. Only a successful task stores it under FCM_TOKEN
        // and passes it to FCMTokenLogger; a failed task is dropped with no retry.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    AppLogger.debug("","");

                    if (task.isSuccessful()) {
                        String newToken = task.getResult().getToken();
                        Log.d("FCM Token", "Token received");
                        APPNucleus.getAppPreferences().put("FCM_TOKEN", newToken);
                        FCMTokenLogger.getInstance().setToken(newToken, this);
                    }
                });

    }

    /**
     * Sets the AppsFlyer third-party flag to false before the subclass's setUpAppsFlyer runs later
     * in onCreate.
     */
    private void storeThirdPartyBool() {
        AppsFlyerManager.setThirdParty(false);
    }

    /**
     * Reads the tracker id from the string resource and sets it before any of the subclass setup
     * hooks run.
     */
    private void setTrackerString() {
        NowAnalytics.setTracker(getString(R.string.tracker));
    }

    protected abstract void setUpFacebook();

    protected abstract void setUpMoEngage();

    protected abstract void setUpAppsFlyer();

    private void setMoengageforFirstInstallOrUpdate() {
    }

}
