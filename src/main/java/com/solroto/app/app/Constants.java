/*
 * Holds the addresses of the server, the socket, sharing and Firebase storage, plus a key for the
 * list state.
 */
package com.solroto.app.app;

/**
 * Keeps all main constants of the app.
 */

public class Constants {
    /**
     * These fields are not final, so any code can reassign them while the app runs.
     */
    public static String PRODUCTION_URL = "https://server.example";
    public static String SOCKET_URL = "ws://server.example/chat-cable";
    public static String SHARE_URL = "http://share.example/post";

    public static String FIREBASE_STORAGE = "gs://YOUR_FIREBASE_STORAGE_BUCKET";
    public static String FIREBASE_PATH_POSTS = "posts/";

    public static final String STATE_LIST = "list";
}
