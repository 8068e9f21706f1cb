// Stand-in for Facebook's AccessToken, which is not used here: the current token is whatever a test or the start set.
package com.facebook;

public class AccessToken {
    private static AccessToken current;
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        // The token is only held in memory here; the Facebook SDK also caches it and broadcasts
        // the change.
        current = accessToken;
    }
}
