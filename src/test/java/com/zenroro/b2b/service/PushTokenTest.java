/*
 * Checks that the Firebase token known at start reaches the server under a device id saved in
 * preferences, and also reaches MoEngage and AppsFlyer. A new-token message sent to the messaging
 * service must then replace the token at the server under that same id, as well as in preferences,
 * MoEngage and AppsFlyer.
 */
package com.zenroro.b2b.service;

import android.content.Intent;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.moengage.firebase.MoEFireBaseHelper;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.core.APPNucleus;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * The app's start hands the push token to MoEngage and AppsFlyer and registers it
 * with the server, keeping the device id the server gives; a new token goes under the same id.
 */
public class PushTokenTest extends ShopTestBase {

    @Test
    public void startRegistersTokenAndNewTokenKeepsTheDeviceId() {
        String token = FirebaseInstanceId.getInstance().getToken();
        // The device id is awaited first, since the server-given id is what the token is looked up
        // by.
        waitFor("the device id", () -> deviceId() != null);
        String device = deviceId();
        assertEquals(token, backend.deviceToken(device));
        assertEquals(token, MoEFireBaseHelper.getInstance().getPushToken());
        assertEquals(token, AppsFlyerLib.getInstance().getUninstallToken());

        Intent newToken = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .putExtra(FirebaseMessagingService.EXTRA_TOKEN, "token-2");
        // This follows the path Firebase takes for a refreshed token: the service receives
        // ACTION_NEW_TOKEN with the token as an extra.
        Robolectric.buildService(CustomFirebaseMessagingService.class, newToken).create().startCommand(0, 1);
        waitFor("the new token at the server", () -> "token-2".equals(backend.deviceToken(device)));
        assertEquals(device, deviceId());
        assertEquals("token-2", APPNucleus.getAppPreferences().getString("FCM_TOKEN", null));
        assertEquals("token-2", MoEFireBaseHelper.getInstance().getPushToken());
        assertEquals("token-2", AppsFlyerLib.getInstance().getUninstallToken());
    }

    private static String deviceId() {
        return APPNucleus.getAppPreferences().getString("NOTIFICATION_DEVICE_ID", null);
    }
}
