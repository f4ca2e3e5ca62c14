// Stand-in for MoEngage's Firebase module: takes the app's FCM token and MoEngage's pushes.
package com.moengage.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the last push token passed and the MoEngage pushes handed over, oldest first. Reached as
 * MoEFireBaseHelper.getInstance() or, as from Kotlin, MoEFireBaseHelper.Companion.getInstance().
 */
public class MoEFireBaseHelper {

    public static final Companion Companion = new Companion();

    private static final MoEFireBaseHelper INSTANCE = new MoEFireBaseHelper();

    private final List<Map<String, String>> payloads = new ArrayList<>();
    private String pushToken;

    public static MoEFireBaseHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void passPushToken(Context context, String token) {
        pushToken = token;
    }

    public synchronized void passPushPayload(Context context, Map<String, String> payload) {
        payloads.add(new HashMap<>(payload));
    }

    public synchronized String getPushToken() {
        return pushToken;
    }

    public synchronized List<Map<String, String>> getPushPayloads() {
        return new ArrayList<>(payloads);
    }

    /**
     * The Kotlin companion's accessor.
     */
    public static final class Companion {
        private Companion() {
        }

        public MoEFireBaseHelper getInstance() {
            return INSTANCE;
        }
    }
}
