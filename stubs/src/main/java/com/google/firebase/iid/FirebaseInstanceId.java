// Stand-in for Firebase instance id: hands out this installation's push token.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * The push token of this installation: made once, kept in the app's private preferences, and the
 * same on every call after that.
 */
public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token;

    private FirebaseInstanceId(String token) {
        this.token = token;
    }

    /**
     * Firebase starts with the app process and needs no context from the caller.
     */
    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            SharedPreferences prefs = ActivityThread.currentApplication()
                    .getSharedPreferences("firebase_instance_id", 0);
            String token = prefs.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("token", token).apply();
            }
            instance = new FirebaseInstanceId(token);
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult(token));
    }
}
