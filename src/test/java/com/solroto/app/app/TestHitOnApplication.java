/*
 * Replaces the application's start under Robolectric so that each test runs against its own
 * backend. onCreate stops any server left over from an earlier test and starts a new one. It then
 * clears the Facebook session and rewrites the URL constants, and only after that hands over to
 * the parent's onCreate.
 */
package com.solroto.app.app;

import com.facebook.AccessToken;

import java.io.IOException;

import backend.BackendServer;

/**
 * Robolectric picks this class for HitOnApplication ("Test" + name, same package): before the
 * application builds its component, it starts a fresh backend stand-in on 127.0.0.1 and points the
 * app's URLs at it. Everything after that is the app's own start.
 */
public class TestHitOnApplication extends HitOnApplication {

    public static BackendServer server;

    @Override
    public void onCreate() {
        try {
            // The static field outlives one application instance, so a server from the previous
            // test is shut down before its replacement is assigned.
            if (server != null) {
                server.shutdown();
            }
            server = BackendServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Each test starts as a new install: no Facebook session.
        AccessToken.setCurrentAccessToken(null);
        Constants.PRODUCTION_URL = server.url();
        Constants.SOCKET_URL = server.socketUrl();
        super.onCreate();
    }
}
