package com.prisarel.lib.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.prisarel.lib.utils.CommonUtil;

/**
 * Answers whether the device has a working connection, and of which kind, from the system's
 * connectivity service.
 */
public class AilNetworkManager {

    private static AilNetworkManager instance;

    private AilNetworkManager() {
    }

    public static synchronized AilNetworkManager getInstance() {
        if (instance == null) {
            instance = new AilNetworkManager();
        }
        return instance;
    }

    public boolean isNetworkActive() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The kind of the active connection, such as "WIFI" or "MOBILE", or null with none.
     */
    public String getNetworkType() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null ? info.getTypeName() : null;
    }

    private NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) CommonUtil.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }
}
