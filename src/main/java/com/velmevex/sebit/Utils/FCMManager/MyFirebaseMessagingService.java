/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. onMessageReceived
 * reads the title, body and channel from the notification payload and resourceId, link and
 * notificationType from the data map, fills in defaults, and passes them to sendNotification.
 * sendNotification builds a one-shot intent to SplashActivity that carries the data values as
 * extras. It then posts the notification under a counter stored in shared preferences.
 */
package com.velmevex.sebit.Utils.FCMManager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velmevex.sebit.Controller.SplashActivity;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Last id handed out. It is reloaded from preferences before each use, so the static value
     * only mirrors the stored counter.
     */
    public static int notId;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        try {
            // A message without a notification payload makes requireNonNull throw; the catch below
            // records it with Crashlytics and no notification is shown.
            String notificationBody = Objects.requireNonNull(remoteMessage.getNotification()).getBody();
            String notificationTitle = remoteMessage.getNotification().getTitle();
            String notificationChannel = remoteMessage.getNotification().getChannelId();

            String resourceId = remoteMessage.getData().get("resourceId");
            String link = remoteMessage.getData().get("link");
            String notificationType = remoteMessage.getData().get("notificationType");

            if (notificationTitle == null)
                notificationTitle = "";
            // A missing or empty channel id falls back to the app's default channel string.
            if (notificationChannel == null || notificationChannel.isEmpty())
                notificationChannel = getString(R.string.default_notification_channel_id);

            sendNotification(notificationChannel, notificationTitle, notificationBody, notificationType, resourceId, link);
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void sendNotification(String channelId, String title, String message, String notificationType, String contentId, String link) {
        // notId is kept in the preferences across process restarts and serves as both the
        // PendingIntent request code and the notification id. Each notification therefore stays
        // separate and keeps its own extras.
        SharedPreferences preferences = getSharedPreferences("notifications", MODE_PRIVATE);
        notId = preferences.getInt("notId", 0) + 1;
        // commit writes synchronously, so the next message reads the updated counter.
        preferences.edit().putInt("notId", notId).commit();
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Only non-null values become extras, so SplashActivity sees absent keys instead of null
        // values.
        if (notificationType != null)
            intent.putExtra("notificationType", notificationType);
        if (contentId != null)
            intent.putExtra("resourceId", contentId);
        if (link != null)
            intent.putExtra("link", link);
        // FLAG_ONE_SHOT lets the intent fire only once, and FLAG_IMMUTABLE stops the sender from
        // filling in its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notId, intent,PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setLargeIcon(icon)
                        .setContentTitle(getString(R.string.app_name))
                        .setColor(UtilsKotlin.Companion.getColorFromAttr(this,R.attr.colorAccent))
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        // The app-name title set above is replaced only when the message has a non-empty title;
        // onMessageReceived turns a null title into an empty one.
        if (title != null && !title.isEmpty())
            notificationBuilder.setContentTitle(title);

        NotificationManager notificationManager
                = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist from Android 8.0 (API 26). On those versions the channel is
        // created on each post with high importance and named after the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder.setChannelId(channelId);
        }

        notificationManager.notify(notId, notificationBuilder.build());
    }

}
