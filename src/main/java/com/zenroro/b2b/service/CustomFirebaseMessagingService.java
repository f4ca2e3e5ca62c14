/*
 * Turns Firebase Cloud Messaging events into app state and system notifications. A new
 * registration token is saved in app preferences and handed to FCMTokenLogger. Each incoming
 * message's data map is copied into a deep-link intent and passed to MoEngage when that SDK claims
 * it. The map is then converted into Data and up to two Action objects. onMessageReceived prepares
 * a shared builder with icons, sound, content intent and action buttons, and the payload's "type"
 * picks one send method. That method adds title, text and style, and showNotification posts the
 * result under the payload id.
 */
package com.zenroro.b2b.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.moengage.firebase.MoEFireBaseHelper;
import com.moengage.pushbase.MoEPushHelper;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.deeplink.DeepLinkActivity;
import com.zenroro.b2b.model.notification.Action;
import com.zenroro.b2b.model.notification.Data;
import com.zenroro.b2b.utils.AppLogger;
import com.zenroro.b2b.utils.ImageRepository;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    private static final String CHANNEL_ID = "notifications";

    /**
     * Bound to the looper of the thread that constructs the service; sendImageNotification posts
     * the image load onto it so the notification is shown before the picture arrives.
     */
    private Handler mHandler;
    /**
     * Shared state across one message. onMessageReceived sets the common parts, then exactly one
     * send method adds title, text and style before showNotification builds it. It is replaced on
     * every message, so the send methods rely on it having just been prepared.
     */
    private NotificationCompat.Builder notificationBuilder;
    private Intent intent;
    private PendingIntent pendingIntent;
    private Data dataObject;

    /**
     * Decoded again for every message and set as the large icon of the shared builder.
     */
    private Bitmap largeIcon;
    private int smallIcon;
    /**
     * Parsed from the "action1" and "action2" payload entries. They are reset to null at the start
     * of each message so buttons from an earlier message never carry over.
     */
    private Action mAction1;
    private Action mAction2;

    public CustomFirebaseMessagingService() {
        mHandler = new Handler();
        smallIcon = R.drawable.nnnow_logo_alpha;
    }

    /**
     * Runs when Firebase issues or rotates the token. The copy saved under "FCM_TOKEN" is what
     * FCMTokenLogger.logTokenIfPresent reads back after logout.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Log the token.
        Log.d("FCM Token", s);
        // Store the token to Apppreferance so that it can be used later when user logs-in
        APPNucleus.getAppPreferences().put("FCM_TOKEN", s);
        // Pass token to FcmTokenLogger so that it  can be sent to the server
        FCMTokenLogger.getInstance().setToken(s, getApplicationContext());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        AppLogger.info(TAG, "remoteMessage = " + remoteMessage.toString());
        AppLogger.debug(TAG, "From: " + remoteMessage.getFrom());

        // The data map of a message; all of its values are strings, which is why each value is
        // cast to String below.
        Map payload = remoteMessage.getData();
        largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.app_launcher);

        NotificationCompat.Action action1 = null;
        NotificationCompat.Action action2 = null;

        intent = null;
        mAction1 = null;
        mAction2 = null;
        // A new intent per message. FLAG_ACTIVITY_CLEAR_TOP brings an existing DeepLinkActivity
        // forward and closes the activities above it.
        intent = new Intent(this, DeepLinkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle moengageBundle = new Bundle();

        if (payload != null) {
            // Copies every payload entry into the intent extras, so DeepLinkActivity receives the
            // whole payload whichever button or body is tapped.
            for (Object o : payload.keySet()) {
                String value = (String) payload.get(o);
                intent.putExtra(o.toString(), value);
                moengageBundle.putString(o.toString(), value);
                AppLogger.info(TAG, "dataMap = " + value);
            }
        }

        // for moengage: notifies the SDK that a push has arrived
        if (payload != null && MoEPushHelper.getInstance().isFromMoEngagePlatform(payload)) {
            // Only hands the raw map to the MoEngage SDK. The app still builds and shows its own
            // notification for such messages below.
            MoEFireBaseHelper.Companion.getInstance().passPushPayload(getApplicationContext(), payload);
        }

        Gson gson = new Gson();
        // Every data value is a string. The map goes through a JSON tree so Data fields fill from
        // keys of the same name. inbox holds a JSON list as text, so it is parsed into the tree
        // first; action1 and action2 hold nested JSON text, so they are parsed separately below.
        JsonElement jsonElement = gson.toJsonTree(payload);
        if (payload.get("inbox") != null) {
            jsonElement.getAsJsonObject().add("inbox", JsonParser.parseString((String) payload.get("inbox")));
        }
        // Data.id later serves both as the notification id and as the base of the PendingIntent
        // request codes.
        dataObject = gson.fromJson(jsonElement, Data.class);

        if (payload.get("action1") != null) {
            AppLogger.info(TAG, "dataMap.get(AppConstants.NOTIFICATION_ACTION1) = " + payload.get("action1"));
            try {
                // The text is validated and parsed by org.json, then re-serialised and mapped by
                // Gson into Action. Malformed JSON raises JSONException, which is caught, leaving
                // mAction1 null so no first button is added.
                JSONObject jsonObj = new JSONObject((String) payload.get("action1"));
                mAction1 = gson.fromJson(jsonObj.toString(), Action.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (payload.get("action2") != null) {
            try {
                JSONObject jsonObj = new JSONObject((String) payload.get("action2"));
                mAction2 = gson.fromJson(jsonObj.toString(), Action.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The payload id times three is this request code; the payload id is the notification id in showNotification.
        // The action intents use id * 3 + 1 and id * 3 + 2 because PendingIntent matching ignores extras.
        // With one shared code, FLAG_CANCEL_CURRENT would cancel the earlier intent each time. For
        // example, id 40 gives request codes 120, 121 and 122.
        pendingIntent = PendingIntent.getActivity(this, dataObject.id * 3, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (mAction1 != null) {
            // The "order" extra is set after the content PendingIntent was created and before this
            // button's own. The body tap therefore carries no order, button one carries 1, and
            // button two, created after the extra is overwritten, carries 2.
            intent.putExtra("order", 1);
            PendingIntent pendingIntent1 = PendingIntent.getActivity(this, dataObject.id * 3 + 1, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The icon depends on the action type. "add" gets the plus icon, "remove" gets the
            // minus icon, and any other value gets the favourite icon; the button label is the
            // action name either way.
            if (mAction1.type.equals("add")) {
                action1 = new NotificationCompat.Action(R.drawable.plus_enabled, mAction1.name, pendingIntent1);
            } else if (mAction1.type.equals("remove")) {
                action1 = new NotificationCompat.Action(R.drawable.minus_enabled, mAction1.name, pendingIntent1);
            } else {
                action1 = new NotificationCompat.Action(R.drawable.ic_favorite_white_15dp, mAction1.name, pendingIntent1);
            }
        }

        if (mAction2 != null) {
            intent.putExtra("order", 2);
            PendingIntent pendingIntent2 = PendingIntent.getActivity(this, dataObject.id * 3 + 2, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (mAction2.type.equals("add")) {
                action2 = new NotificationCompat.Action(R.drawable.plus_enabled, mAction2.name, pendingIntent2);
            } else if (mAction2.type.equals("remove")) {
                action2 = new NotificationCompat.Action(R.drawable.minus_enabled, mAction2.name, pendingIntent2);
            } else {
                action2 = new NotificationCompat.Action(R.drawable.ic_favorite_white_15dp, mAction2.name, pendingIntent2);
            }
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Channels exist only from Android O. Creating the channel again with the same id on every
        // message does not reset importance settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Parts common to every notification type. A tap opens DeepLinkActivity through the
        // content PendingIntent and removes the notification.
        notificationBuilder =
                new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                        .setLargeIcon(largeIcon)
                        .setSmallIcon(smallIcon)
                        .setAutoCancel(true)
                        .setColor(ResourcesCompat.getColor(getResources(), R.color.notification_background_light, getTheme()))
                        .setContentIntent(pendingIntent)
                        .setSound(defaultSoundUri);

        // Buttons are appended in payload order, action1 before action2.
        if (action1 != null) {
            notificationBuilder.addAction(action1);
        }
        if (action2 != null) {
            notificationBuilder.addAction(action2);
        }

        try {
            // A missing "type" makes the switch throw NullPointerException, caught below, which
            // falls back to the message's notification title and body. The default branch throws
            // the same exception when the message has no notification block; the catch then finds
            // none and posts nothing.
            String type = (String) payload.get("type");
            switch (type) {
                case "image":
                    sendImageNotification(dataObject);
                    break;

                case "text":
                    sendTextNotification(dataObject);
                    break;

                case "inbox":
                    sendInboxNotification(dataObject);
                    break;

                default:
                    sendNotification(remoteMessage.getNotification().getBody(), dataObject, remoteMessage.getNotification().getTitle());
                    break;
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
            if (remoteMessage.getNotification() != null)
                sendNotification(remoteMessage.getNotification().getBody(), dataObject, remoteMessage.getNotification().getTitle());
        } catch (IndexOutOfBoundsException e) {
            // Same fallback as above when an IndexOutOfBoundsException escapes while building.
            e.printStackTrace();
            if (remoteMessage.getNotification() != null)
                sendNotification(remoteMessage.getNotification().getBody(), dataObject, remoteMessage.getNotification().getTitle());
        }
    }

    // ================================================ PUSH NOTIFICATION = =================================================================

    /**
     * Build and display notification when FCM payload contains the following parameters
     * a) title
     * b) body/text
     */
    private void sendNotification(String messageBody, Data data, String title) {
        // A data subtitle replaces the notification body. A null title is taken from data.title,
        // else from the fixed default string. If data is null, the NullPointerException is caught
        // and nothing is posted.
        try {
            if ((data != null && data.subTitle != null)) {
                messageBody = data.subTitle;
            }

            if (title == null) {
                if (data.title != null) {
                    title = data.title;
                } else {
                    title = "NNNOW";
                }
            }

            notificationBuilder.setContentTitle(title)
                    .setContentText(messageBody);
            showNotification(data.id);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Build and display notification when FCM payload contains the following parameters
     * a) title
     * b) text
     * c) image
     */
    private void sendImageNotification(Data data) {
        // Collapsed view shows title and subtitle; the BigPictureStyle summary shows data.text.
        // Any NullPointerException (for example data null) is caught and nothing is posted.
        try {
            notificationBuilder.setContentTitle(data.title)
                    .setStyle(new NotificationCompat.BigPictureStyle().setSummaryText(data.text))
                    .setContentText(data.subTitle);

            Notification bigViewNotification;
            RemoteViews bigViewRemoteView;
            Runnable loadImageRunnable;

            // Below Android N the notification is posted first. Its platform expanded view is then
            // reused, and the picture goes into the system big_picture view, whose id is looked up
            // by name. From N on, a custom layout with title and text is set as the expanded view
            // before posting, and the picture goes into that layout's own big_picture view.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                bigViewNotification = showNotification(data.id);
                bigViewRemoteView = bigViewNotification.bigContentView;
                int bigImageId = getResources().getIdentifier("android:id/big_picture", null, null);
                loadImageRunnable = () -> {
                    ImageRepository.loadNotification(getApplicationContext(), bigImageId, bigViewRemoteView, bigViewNotification, data.id, data.image);
                    AppLogger.debug(TAG, data.image);
                };
            } else {
                bigViewRemoteView = new RemoteViews(getPackageName(), R.layout.notification_big_picture);
                bigViewRemoteView.setCharSequence(R.id.big_picture_title, "setText", data.title);
                bigViewRemoteView.setCharSequence(R.id.big_picture_text, "setText", data.text);
                try {
                    notificationBuilder.setCustomBigContentView(bigViewRemoteView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bigViewNotification = showNotification(data.id);
                loadImageRunnable = () -> {
                    ImageRepository.loadNotification(getApplicationContext(), R.id.big_picture, bigViewRemoteView, bigViewNotification, data.id, data.image);
                    AppLogger.debug(TAG, data.image);
                };
            }

            // The image load runs after the notification is already visible. ImageRepository
            // receives the view id, remote views, notification and id needed to fill in the
            // picture later.
            mHandler.post(loadImageRunnable);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Build and display notification when FCM payload contains the following parameters
     * a) title
     * b) text
     */
    private void sendTextNotification(Data data) {
        try {

            // Collapsed view shows the subtitle; expanding shows the full data.text through
            // BigTextStyle.
            notificationBuilder.setContentTitle(data.title)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(data.text))
                    .setContentText(data.subTitle);
            showNotification(data.id);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Build and display notification when FCM payload contains the following parameters
     * a) inbox
     * b) title
     */
    private void sendInboxNotification(Data data) {
        try {

            NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
            // A null or empty inbox list still gives an InboxStyle, just with no lines.
            if (data.inbox != null && data.inbox.size() > 0) {
                for (String line : data.inbox) {
                    style.addLine(line);
                }
            }

            notificationBuilder.setContentTitle(data.title)
                    .setContentText(data.subTitle)
                    .setStyle(style);

            showNotification(data.id);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageSent(String msgId) {
        super.onMessageSent(msgId);
    }

    /**
     * Posting under an id already in use replaces that notification. The built Notification is
     * returned so the image path can reuse its views.
     */
    private Notification showNotification(int id) {
        Notification notification = notificationBuilder.build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, notification);
        return notification;
    }

}
