/*
 * Runs when Firebase issues a new device token and stores the token under gcm_token in the default
 * shared preferences, together with the TokenSent flag.
 */
package com.solroto.app.common.gcm;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Stores the refreshed Firebase token of the device in the shared preferences.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * Preference key of the boolean flag that is written after each refresh attempt.
     */
    public static final String SENT_TOKEN_TO_SERVER = "TokenSent";

    @Override
    public void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.d("GCM", "Refreshed token");

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        try {
            sharedPref.edit().putString("gcm_token", token).apply();
            sharedPref.edit().putBoolean(SENT_TOKEN_TO_SERVER, true).apply();
        } catch (Exception e) {
            Log.d("GCM", "Failed to complete token refresh", e);
            sharedPref.edit().putBoolean(SENT_TOKEN_TO_SERVER, false).apply();
        }
    }
}
