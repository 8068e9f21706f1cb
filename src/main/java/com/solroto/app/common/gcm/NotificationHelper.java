/*
 * Builds one auto-cancelling notification that opens a given activity intent. The constructor sets
 * the icon, the tap action and the style, setTitle and setDescription chain onto the builder, and
 * show posts the result.
 */
package com.solroto.app.common.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.solroto.app.R;

public class NotificationHelper {
    private static final int NOTIFICATION_ID = 6162638;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;

    public NotificationHelper(Context context, Intent intent) {
        PendingIntent pendingIntent = createPendingIntent(context, intent);
        this.mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.mBuilder = new NotificationCompat.Builder(context);
        // The system refuses a notification without a small icon.
        this.mBuilder.setSmallIcon(R.drawable.ic_launcher);
        // An empty big-text style, which setDescription replaces with one that holds the text.
        this.mBuilder.setStyle(new NotificationCompat.BigTextStyle());
        this.mBuilder.setContentIntent(pendingIntent);
        this.mBuilder.setAutoCancel(true);
    }

    public NotificationHelper setTitle(String title) {
        mBuilder.setContentTitle(title);
        return this;
    }

    public NotificationHelper setDescription(String description) {
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(description));
        return this;
    }

    public void show() {
        // Because the id is fixed, each show replaces the notification that this class posted
        // before.
        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    private static PendingIntent createPendingIntent(Context context, Intent intent) {
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching pending intent with
        // request code 0, and FLAG_ONE_SHOT lets it be used only once.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
