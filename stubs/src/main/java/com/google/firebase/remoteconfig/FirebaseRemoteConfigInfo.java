// Stand-in for Firebase Remote Config: the state of the config.
package com.google.firebase.remoteconfig;

/**
 * The settings the config was last given.
 */
public class FirebaseRemoteConfigInfo {

    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return configSettings;
    }
}
