package com.zenroro.b2b.service;

import android.content.Context;

import com.moengage.core.internal.DeviceAddManager;
import com.moengage.core.internal.MoEDispatcher;
import com.moengage.mi.MiPushEventListener;
import com.moengage.mi.MoEMiPushHelper;
import com.moengage.mi.internal.Injection;
import com.moengage.mi.internal.MiPushController;
import com.moengage.mi.internal.MiPushRepository;
import com.zenroro.b2b.ShopTestBase;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;

/**
 * On a Xiaomi (MIUI) device the app's start registers with Mi push; the token
 * that comes back is heard by listeners, and sent to MoEngage and saved only when it changed.
 */
public class MiPushTest extends ShopTestBase {

    private static final List<String> heard = new CopyOnWriteArrayList<>();
    private static int sentBefore;

    /** Runs before the app starts: the device is a Xiaomi one with MIUI. */
    @BeforeClass
    public static void xiaomiDevice() {
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowSystemProperties.override("ro.miui.ui.version.code", "12");
        sentBefore = devices().getOemTokenRegistrations();
        MoEMiPushHelper.getInstance().getEventListener().add(new MiPushEventListener() {
            @Override
            public void onTokenAvailable(String token) {
                heard.add(token);
            }
        });
    }

    @Test
    public void startRegistersAndTokenIsSentOnlyWhenItChanged() {
        Context app = RuntimeEnvironment.getApplication();
        MiPushRepository saved = Injection.getRepository(app);
        waitFor("the Mi push token", () -> heard.size() == 1 && saved.getSavedToken() != null);
        assertEquals(heard.get(0), saved.getSavedToken());
        assertEquals("MI_PUSH", saved.getPushService());
        assertEquals(sentBefore + 1, devices().getOemTokenRegistrations());

        // Registering again (as a retry does) brings the same token: heard, but not sent again.
        MiPushController.INSTANCE.initMiPushIfRequired(app);
        waitFor("the token heard again", () -> heard.size() == 2);
        assertEquals(heard.get(0), heard.get(1));
        assertEquals(sentBefore + 1, devices().getOemTokenRegistrations());
    }

    private static DeviceAddManager devices() {
        return MoEDispatcher.getInstance(null).getDeviceAddManager();
    }
}
