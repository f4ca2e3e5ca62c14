// Stand-in for Google Play services common.
package com.google.android.gms.common;

/**
 * Thrown when Play services need an update the user can install.
 */
public class GooglePlayServicesRepairableException extends Exception {

    public GooglePlayServicesRepairableException(String message) {
        super(message);
    }
}
