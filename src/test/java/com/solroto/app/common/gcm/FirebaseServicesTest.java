/*
 * Drives the two Firebase services directly, created through Robolectric rather than by the
 * messaging system. The messaging service turns a message with a JSON body into one posted
 * notification, whose title is the type and whose tap opens Home. It posts nothing for a data-only
 * message. The instance-ID service stores the current token in default preferences and marks it as
 * sent. Posted notifications are read back from the shadow NotificationManager.
 */
package com.solroto.app.common.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.solroto.app.AppTest;
import com.solroto.app.ui.main.HomeActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FirebaseServicesTest extends AppTest {

    /**
     * Every notification posted so far in this test, read from the shadow of the application's
     * NotificationManager.
     */
    private List<android.app.Notification> posted() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void pushMessageShowsItsTypeAndOpensHome() {
        // The message has no data map and a JSON body whose type field becomes the notification
        // title checked below.
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage("/topics/spotted", null, "{\"type\": \"NEW_MESSAGE\"}"));
        assertEquals(1, posted().size());
        android.app.Notification shown = posted().get(0);
        assertEquals("NEW_MESSAGE", shown.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString());
        assertEquals(HomeActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // The system refuses to post a notification without a small icon.
        assertNotNull(shown.getSmallIcon());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage("/topics/spotted", Collections.singletonMap("type", "NEW_MESSAGE"), null));
        assertEquals(0, posted().size());
    }

    @Test
    public void tokenRefreshStoresThisInstallsToken() {
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The token the instance-ID API reports for this install; the service must have stored
        // exactly this value under gcm_token and set TokenSent.
        String token = FirebaseInstanceId.getInstance().getToken();
        assertNotNull(token);
        assertEquals(token, prefs.getString("gcm_token", null));
        assertTrue(prefs.getBoolean("TokenSent", false));
    }
}
