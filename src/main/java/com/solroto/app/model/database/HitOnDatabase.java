/*
 * Keeps the chosen university, the signed-in user and an anonymous-comments flag in
 * SharedPreferences. Objects are written as Gson JSON strings under fixed keys and parsed back
 * into their classes on read. Every write goes through apply(), which updates the in-memory
 * preferences immediately and saves to disk in the background.
 */
package com.solroto.app.model.database;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solroto.app.model.entities.University;
import com.solroto.app.model.entities.User;

/**
 * Local storage access class, backed by SharedPreferences
 */
public class HitOnDatabase {

    private SharedPreferences sharedPreferences;
    private Gson gson;
    private static final String PREFS_ANNON_COMMENT = "ANON_COMMENT";

    public HitOnDatabase(SharedPreferences sharedPreferences, Gson gson) {
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
    }

    public final String PREFS_SELECTED_UNIVERSITY = "selected_university";

    public final String PREFS_USER = "user";

    public void setCurrentSelectedUniversity(University university){
        String s = gson.toJson(university);

        sharedPreferences.edit().putString(PREFS_SELECTED_UNIVERSITY, s).apply();
    }

    public University getCurrentSelectedUniversity(){
        String s = sharedPreferences.getString(PREFS_SELECTED_UNIVERSITY, null);

        // An absent key returns null without parsing, meaning no university has been selected yet.
        return s != null ? gson.fromJson(s, University.class) : null;
    }

    public void saveUser(User user){
        String userJson = gson.toJson(user);

        sharedPreferences.edit().putString(PREFS_USER, userJson).apply();
    }

    public User getUser() {
        String userJson = sharedPreferences.getString(PREFS_USER, null);

        return userJson != null ? gson.fromJson(userJson, User.class) : null;
    }

    public void clearUser() {
        // Only the user entry is removed; the selected university and the anonymous flag are kept.
        sharedPreferences.edit().remove(PREFS_USER).apply();
    }

    public boolean isAnnonymousOnComments() {
        // Reads false when the flag was never stored.
        return sharedPreferences.getBoolean(PREFS_ANNON_COMMENT, false);
    }

    public void setAnnonymousOnComments(boolean annonymous) {
        sharedPreferences.edit().putBoolean(PREFS_ANNON_COMMENT, annonymous).apply();
    }

}
