// Stand-in for Firebase Cloud Messaging, which is not served here: topic subscriptions are only logged.
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        // The topic name is not checked here; Firebase throws IllegalArgumentException for a name
        // outside its allowed characters.
        Log.d("FirebaseMessaging", "subscribed to /topics/" + topic);
    }
}
