// Stand-in for Facebook login: routes the login screen's result to the login callback.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the callbacks registered per request code and hands them the results of the activities
 * started for those codes.
 */
public class CallbackManager {

    private final Map<Integer, ResultHandler> handlers = new HashMap<>();

    CallbackManager() {
    }

    public void registerHandler(int requestCode, ResultHandler handler) {
        handlers.put(requestCode, handler);
    }

    public void unregisterHandler(int requestCode) {
        handlers.remove(requestCode);
    }

    /**
     * True when the result was for one of the registered callbacks.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultHandler handler = handlers.get(requestCode);
        return handler != null && handler.onActivityResult(resultCode, data);
    }

    /**
     * Turns an activity result into a callback.
     */
    public interface ResultHandler {
        boolean onActivityResult(int resultCode, Intent data);
    }

    /**
     * Makes callback managers.
     */
    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
