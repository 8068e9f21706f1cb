/*
 * Handles incoming Firebase messages. The data payload is only logged. A notification payload's
 * body is parsed as JSON into a Notification and shown through NotificationHelper, titled with its
 * type and opening HomeActivity when tapped. The notification and notificationHelper fields are
 * overwritten on every message.
 */
package com.solroto.app.common.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.solroto.app.R;
import com.solroto.app.model.entities.Message;
import com.solroto.app.ui.feed.FeedFragment;
import com.solroto.app.ui.main.HomeActivity;

/**
 * Receive notifications from Firebase
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TYPE_NEW_MESSAGE = "NEW_MESSAGE";
    public static final String TYPE_USER_MENTIONED = "USER_MENTIONED_IN_COMMENT";
    public static final String TYPE_USER_TAGGED_SPOT = "USER_TAGGED_SPOT";
    private static final String TAG = "MyGcmListenerService";
    private static final int MENTIONED = 1;
    /**
     * Differs from NotificationHelper's id, so notifications posted here and notifications posted
     * there don't replace each other.
     */
    private static final int NOTIFICATION_ID = 6162637;
    NotificationHelper notificationHelper;
    Notification notification;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        Log.d(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // The notification body carries the JSON of the notification.
        if (remoteMessage.getNotification() != null) {
            Gson gson = new Gson();
            // A null body makes fromJson return null, and the next line then throws a
            // NullPointerException; a body that isn't valid JSON makes Gson throw.
            notification = gson.fromJson(remoteMessage.getNotification().getBody(), Notification.class);
            // HomeActivity receives the extra "solicitation", whose value is that same string.
            notificationHelper = new NotificationHelper(getApplicationContext(), new Intent(this, HomeActivity.class).putExtra("solicitation", "solicitation"));
            notificationHelper.setTitle(notification.getType());
            // The description is always the fixed text "teste", whatever the message holds.
            notificationHelper.setDescription("teste");
            notificationHelper.show();
        }

    }

    /**
     * Builds a mention notification titled with the username and using the default notification
     * sound. It is posted under NOTIFICATION_ID, so a newer one replaces an older one.
     */
    private void sendNotification(String username, Message message) {
        Intent intent = new Intent(this, FeedFragment.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent fire only once, and every call uses request code
        // 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(username + " mencionou voc\u00ea")
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }


}
