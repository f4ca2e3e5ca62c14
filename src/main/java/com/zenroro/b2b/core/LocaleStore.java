/*
 * Wraps one private SharedPreferences file, opened by name from the app context, with typed
 * string, int and boolean getters and putters.
 */
package com.zenroro.b2b.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences store in the app context (APPNucleus must hold it). Putting a null
 * string removes the key.
 */
public class LocaleStore {

    private final SharedPreferences preferences;

    public LocaleStore(String name) {
        preferences = APPNucleus.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * apply updates memory at once and writes to disk in the background.
     */
    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns defaultValue when the key is absent.
     */
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInteger(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Removes every key in this named file only.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
