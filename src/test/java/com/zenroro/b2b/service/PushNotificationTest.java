/*
 * Delivers data pushes to the app's Firebase messaging service and checks the notifications it
 * posts through the shadowed notification manager. The id extra becomes the notification id, title
 * and subTitle become its title and text, and text becomes its expanded text. Opening the content
 * intent starts the named page over the home screen and clears the notification. Action JSON
 * becomes buttons, and empty inbox and action fields still give a notification, one without
 * buttons. An image gives an expanded view, and a MoEngage push goes to MoEngage without a
 * notification of the app's own.
 */
package com.zenroro.b2b.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.moengage.firebase.MoEFireBaseHelper;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.allbrands.BrandListActivity;
import com.zenroro.b2b.deeplink.DeepLinkTest;
import com.zenroro.b2b.deeplink.ShadowTaskStackBuilder;
import com.zenroro.b2b.pdp.PDPActivity;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A data push shows a notification; tapping it, or its action, opens the page the
 * push names.
 */
@Config(shadows = ShadowTaskStackBuilder.class)
public class PushNotificationTest extends ShopTestBase {

    @Test
    public void pushShowsNotificationWhoseTapOpensItsPageOverHome() {
        push(new Intent().putExtra("type", "text").putExtra("id", "40")
                .putExtra("title", "Sneaker season").putExtra("subTitle", "Leather sneakers by Northwind")
                .putExtra("text", "30% off this week").putExtra("deeplink_data", "shopapp://productdetail?style=1006"));
        Notification shown = notifications().getNotification(40);
        assertEquals("notifications", shown.getChannelId());
        // The channel that the notification names must also have been created.
        assertNotNull(manager().getNotificationChannel("notifications"));
        assertEquals("Sneaker season", shown.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Leather sneakers by Northwind", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        assertEquals("30% off this week", shown.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString());

        // The saved intent of the pending intent is replayed as a tap would fire it; the list
        // holds every screen started, home first.
        List<Intent> opened = DeepLinkTest.open(shadowOf(shown.contentIntent).getSavedIntent());
        assertEquals(BaseBrandActivity.class.getName(), opened.get(0).getComponent().getClassName());
        assertEquals(PDPActivity.class.getName(), opened.get(1).getComponent().getClassName());
        assertNull("the tapped notification is cleared", notifications().getNotification(40));

        // Up to two action buttons; each opens its own link.
        push(new Intent().putExtra("type", "text").putExtra("id", "42").putExtra("title", "All our labels")
                .putExtra("action1", "{\"type\":\"remove\",\"name\":\"Not now\",\"link\":\"shopapp://home\"}")
                .putExtra("action2", "{\"type\":\"add\",\"name\":\"See all brands\",\"link\":\"https://shop.example/brandslist\"}"));
        Notification.Action[] actions = notifications().getNotification(42).actions;
        assertEquals("Not now", actions[0].title.toString());
        assertEquals("See all brands", actions[1].title.toString());
        List<Intent> brands = DeepLinkTest.open(shadowOf(actions[1].actionIntent).getSavedIntent());
        // Only the last screen started is checked, and it must be the brand list.
        assertEquals(BrandListActivity.class.getName(), brands.get(brands.size() - 1).getComponent().getClassName());
    }

    @Test
    public void pictureAndEmptyFieldsStillShowAndMoEngagePushesGoToMoEngage() {
        push(new Intent().putExtra("type", "inbox").putExtra("id", "41").putExtra("title", "Your picks")
                .putExtra("inbox", "").putExtra("action1", ""));
        Notification shown = notifications().getNotification(41);
        assertEquals("Your picks", shown.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertNull(shown.actions);

        push(new Intent().putExtra("type", "image").putExtra("id", "43").putExtra("title", "New in")
                .putExtra("text", "The summer edit").putExtra("image", "https://img.shop.example/cms/summer-edit.jpg"));
        assertNotNull(notifications().getNotification(43).bigContentView);

        int before = MoEFireBaseHelper.getInstance().getPushPayloads().size();
        push(new Intent().putExtra("push_from", "moengage").putExtra("gcm_alert", "From MoEngage"));
        assertEquals(before + 1, MoEFireBaseHelper.getInstance().getPushPayloads().size());
        // Notifications 41 and 43 are shown; the MoEngage push added a payload but no
        // notification, so the count is 2.
        assertEquals(2, notifications().size());
    }

    /** Delivers a push as Firebase does: the data keys as string extras of MESSAGING_EVENT. */
    private static void push(Intent data) {
        // The action marks the intent as a Firebase message, and from is set as the key a Firebase
        // message carries for its sender.
        Intent intent = data.setAction(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("from", "shop");
        // create followed by startCommand with no flags and start id 1 runs the service's handling
        // of this single message.
        Robolectric.buildService(CustomFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        // The condition is always true; the call only gives waitFor its pass before the
        // notifications are read.
        waitFor("the push's work", () -> true);
    }

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }
}
