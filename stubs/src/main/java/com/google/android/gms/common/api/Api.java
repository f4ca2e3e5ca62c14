// Stand-in for Google Play services common: a Play services API a client can use.
package com.google.android.gms.common.api;

/**
 * Names an API; O is the type of its options.
 */
public final class Api<O> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
