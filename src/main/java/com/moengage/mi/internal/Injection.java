/*
 * Builds one MiPushRepository lazily from the application context on the first call and returns
 * that same instance after it; synchronized stops two first callers from each building one.
 */
package com.moengage.mi.internal;

import android.content.Context;

/**
 * Hands out the module's one repository.
 */
public final class Injection {

    private static MiPushRepository repository;

    private Injection() {
    }

    public static synchronized MiPushRepository getRepository(Context context) {
        if (repository == null) {
            repository = new MiPushRepository(context.getApplicationContext());
        }
        return repository;
    }
}
