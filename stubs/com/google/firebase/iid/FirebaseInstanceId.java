// Stand-in for Firebase Instance ID, which is not served here: a random token made once per install and kept in the app's SharedPreferences.
package com.google.firebase.iid;

import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {
    private final SharedPreferences preferences;

    private FirebaseInstanceId(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("firebase_instance_id", 0));
    }

    public String getToken() {
        synchronized (FirebaseInstanceId.class) {
            String token = preferences.getString("token", null);
            // A token is made here at once and is never null; Firebase returns null until its
            // asynchronous fetch has finished.
            if (token == null) {
                token = UUID.randomUUID().toString();
                preferences.edit().putString("token", token).commit();
            }
            return token;
        }
    }
}
